/*
 * Generates, for every interface annotated with NetApi, a Kotlin file named after the interface
 * with an "_ApiImpl" suffix, in the interface's own package. The file holds a private lazy
 * property fetched from NetManager by the interface class and the annotation's configOwner class.
 * It also holds request functions chosen by the annotation's scopes: each scope yields a launcher
 * returning Job and a suspend variant returning Result<T>. init must run before process, because
 * it assigns the lateinit tools and logger that process and generateClassByElement use.
 */
package com.brareto.architecture.network

import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.CodeBlock
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.LambdaTypeName
import com.squareup.kotlinpoet.ParameterSpec
import com.squareup.kotlinpoet.ParameterizedTypeName.Companion.parameterizedBy
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeVariableName
import com.squareup.kotlinpoet.asClassName
import com.squareup.kotlinpoet.asTypeName
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedOptions
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.Element
import javax.lang.model.element.TypeElement
import javax.lang.model.type.MirroredTypeException
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Elements
import javax.lang.model.util.Types
import kotlin.reflect.KClass

/**
 * The processor claims only the NetApi annotation and accepts an optional ModuleName option, which
 * is used only to label log output.
 */
@SupportedAnnotationTypes("com.brareto.architecture.network.NetApi")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
@SupportedOptions("ModuleName")
class NetApiProcessor : AbstractProcessor() {

    private lateinit var mTypeTools: Types
    private lateinit var mMessage: Messager
    private lateinit var mFiler: Filer
    private lateinit var mElementUtils: Elements
    /**
     * Assigned in init; touching it before init has run throws, as it is lateinit.
     */
    private lateinit var logger : Logger
    /**
     * Stays null when the build passes no ModuleName option, in which case the logger is labelled
     * "unknown".
     */
    private var mModuleName: String? = null
    /**
     * ClassName values emitted through %T make KotlinPoet write the matching import into the
     * generated file instead of a fully qualified name.
     */
    private val netManagerClassName = ClassName("com.brareto.architecture.network", "NetManager")
    private val jobClassName: ClassName by lazy { ClassName("kotlinx.coroutines", "Job") }
    /**
     * A top-level function is wrapped in a ClassName so that %T emits its simple name and an
     * import for it.
     */
    private val requestNetApiFunName: ClassName by lazy {
        ClassName("com.brareto.architecture.network", "requestNetApi")
    }
    private val doLeakRequestFunName: ClassName by lazy {
        ClassName("com.brareto.architecture.network", "doLeakRequest")
    }
    private val throwableClassName: ClassName by lazy {
        ClassName("kotlin", "Throwable")
    }
    private val netConfigClassName: ClassName by lazy {
        ClassName("com.brareto.architecture.network", "NetConfig")
    }

    /**
     * The same parameter specs are added to every generated function, so showToast defaults to
     * true everywhere.
     */
    private val showToastParams: ParameterSpec by lazy {
        ParameterSpec.builder("showToast", Boolean::class.java).defaultValue("true").build()
    }

    /**
     * Default {} lets callers of generated functions omit the error handler; the handler runs with
     * the Throwable as its receiver.
     */
    private val errorParams: ParameterSpec by lazy {
        ParameterSpec.builder(
            "onError",
            LambdaTypeName.get(
                receiver = throwableClassName,
                returnType = Unit::class.java.asClassName()
            )
        ).defaultValue("{}")
            .build()
    }
    /**
     * Default {} makes the finally callback optional as well.
     */
    private val finallyParams: ParameterSpec by lazy {
        ParameterSpec.builder(
            "onFinally",
            LambdaTypeName.get(
                returnType = Unit::class.java.asClassName()
            )
        ).defaultValue("{}")
            .build()
    }

    override fun init(processingEnv: ProcessingEnvironment?) {
        super.init(processingEnv)
        processingEnv ?: return
        mMessage = processingEnv.messager
        mFiler = processingEnv.filer
        mElementUtils = processingEnv.elementUtils
        mTypeTools = processingEnv.typeUtils

        // Options come from the compiler arguments, so the value is read once here and reused for
        // every round.
        mModuleName = processingEnv.options["ModuleName"]
        logger = Logger(mModuleName ?: "unknown", "NetApiProcessor", mMessage)

        logger.i("NetApiProcessor 初始化完成...")
    }

    override fun process(
        annotations: MutableSet<out TypeElement>?,
        roundEnv: RoundEnvironment?
    ): Boolean {
        // Rounds that carry no NetApi annotations return false, leaving the round unclaimed;
        // otherwise the method returns true after generating.
        if (annotations.isNullOrEmpty() || roundEnv == null) return false

        val elements = roundEnv.getElementsAnnotatedWith(NetApi::class.java)
        // Any element that is not an interface is logged and then aborts the whole round with an
        // exception, rather than being skipped.
        elements.forEach { element ->
            val isInterface = element.kind.isInterface
            if (!isInterface) {
                logger.e("@NetApi 只能使用在接口上，${element} 不是一个接口")
                throw IllegalArgumentException("@NetApi 只能使用在接口上")
            }
            logger.i("发现@NetApi：${element} , 开始生成接口")
            generateClassByElement(element)
        }
        return true
    }

    private fun generateClassByElement(element: Element) {
        // The cast holds because process passes only elements whose kind is an interface, and
        // interfaces are TypeElements.
        element as TypeElement
        val packageName =
            processingEnv.elementUtils.getPackageOf(element).qualifiedName.toString()
        val className = element.simpleName.toString()
        val classPoetClassName = ClassName(packageName, className)

        val annotation = element.getAnnotation(NetApi::class.java)
        // configOwner is a class-valued member, so it is read as a TypeMirror through
        // getAnnotationClassValue rather than as a KClass.
        val configOwnerClassName = element.getAnnotationClassValue<NetApi> { configOwner }

        //作用域
        val scopes = annotation.scopes
        // With no scopes, nothing is generated for this interface and no file is written.
        if (scopes.isEmpty()) {
            return
        }


        //==================================================
        //构建属性
        //==================================================
        //属性Api名称
        val apiPropertyName = "m${classPoetClassName.simpleName}"
        // For an interface UserApi this emits private val mUserApi: UserApi by lazy(mode =
        // LazyThreadSafetyMode.SYNCHRONIZED) { NetManager[UserApi::class.java, Owner::class.java]
        // }. Being private at top level, it is visible only to the functions in the same generated
        // file.
        val apiProperty = PropertySpec
            .builder(apiPropertyName, classPoetClassName)
            .addModifiers(KModifier.PRIVATE)
            .delegate(
                CodeBlock.builder()
                    .beginControlFlow(
                        "lazy(mode = %T.SYNCHRONIZED)",
                        LazyThreadSafetyMode::class.asTypeName()
                    )
                    .add(
                        "%T[%T::class.java,%T::class.java]",
                        netManagerClassName,
                        classPoetClassName,
                        configOwnerClassName
                    )
                    .endControlFlow()
                    .build()
            )
            .build()

        val funList = ArrayList<FunSpec>()
        // If ANY is listed at all, only the two global functions are produced and every other
        // listed scope is ignored.
        if (scopes.contains(ApiFunScope.ANY)) {
            //全局
            funList += generateGlobalFun(
                annotation, classPoetClassName, apiPropertyName,
                configOwnerClassName
            )
            funList += generateGlobalSuspendFun(
                annotation, classPoetClassName, apiPropertyName,
                configOwnerClassName
            )
        } else {
            //局部
            for (scopeName in annotation.scopes) {
                //生成对应的方法
                val (funReceiverName, requestFunReceiverName) = when (scopeName) {
                    // Each scope pairs the extension receiver with the scope property used to
                    // launch the request; VIEW_MODEL, for example, emits
                    // viewModelScope.requestNetApi(...) inside an extension on ViewModel.
                    ApiFunScope.VIEW_MODEL -> {
                        ClassName("androidx.lifecycle", "ViewModel") to
                                ClassName("androidx.lifecycle", "viewModelScope")

                    }

                    ApiFunScope.LIFECYCLE_OWNER -> {
                        ClassName("androidx.lifecycle", "LifecycleOwner") to
                                ClassName("androidx.lifecycle", "lifecycleScope")
                    }

                    // A null second value makes generateFun emit the requestNetApi call with no
                    // receiver prefix, inside an extension on CoroutineScope.
                    ApiFunScope.COROUTINE_SCOPE -> {
                        ClassName("kotlinx.coroutines", "CoroutineScope") to
                                null

                    }

                    // The when is used as an expression and must cover ANY. ANY cannot reach this
                    // branch, so continue simply skips it.
                    ApiFunScope.ANY -> continue
                }

                // Every listed scope adds exactly two functions: the Job launcher here and the
                // suspend variant below.
                funList += generateFun(
                    annotation, classPoetClassName, apiPropertyName,
                    funReceiverName, requestFunReceiverName, configOwnerClassName
                )

                funList += generateSuspendFun(
                    annotation, classPoetClassName, apiPropertyName,
                    funReceiverName, requestFunReceiverName, configOwnerClassName
                )
            }
        }


        //==================================================
        //构建文件
        //==================================================

        val implClassName = "${classPoetClassName.simpleName}_ApiImpl"
        // The file name equals the implementation name, for example UserApi_ApiImpl. The lazy
        // property is added first and the functions follow in scope order.
        val builder = FileSpec
            .builder(packageName, implClassName)
            .addProperty(apiProperty)
        funList.forEach {
            builder.addFunction(it)
        }
        val fileSpec = builder.build()

        //输出源代码
        fileSpec.writeTo(mFiler)
        logger.i("$packageName.$implClassName 生成成功")
    }

    /**
     * Builds an extension on funReceiverName returning Job, for example fun
     * ViewModel.userApi(showToast, onError, onFinally, call): Job. Its body passes the cached
     * NetConfig of configOwner and the three options to requestNetApi, and the request block
     * invokes call on the lazy API property.
     */
    private fun generateFun(
        netApiValue: NetApi,
        apiClassName: ClassName,
        apiImplFieldName: String,
        funReceiverName: ClassName,
        requestFunReceiverName: ClassName?,
        configOwnerClassName: TypeMirror
    ): FunSpec {
        // The suspend lambda takes the interface as receiver, so the caller invokes API methods
        // directly and gets the generated property as this.
        val netApiInterFaceCall = ParameterSpec.builder(
            "call",
            LambdaTypeName.get(
                receiver = apiClassName,
                returnType = Unit::class.java.asClassName()
            ).copy(suspending = true)
        ).build()

        // An empty funName falls back to the interface name with a lowercased first letter, so
        // UserApi becomes userApi.
        val funName = netApiValue.funName.takeIf { it.isNotEmpty() }
            ?: apiClassName.simpleName.lowerFirstChar()


        val builder = FunSpec.builder(funName)
            .receiver(funReceiverName)
            .returns(jobClassName)
            .addParameter(showToastParams)
            .addParameter(errorParams)
            .addParameter(finallyParams)
            .addParameter(netApiInterFaceCall)

        // The scope-property form prefixes the call with viewModelScope or lifecycleScope; the
        // other form calls requestNetApi with no prefix.
        return if (requestFunReceiverName != null) {
            val format =
                "return %T.%T(%T.getNetConfigByCached(%T::class.java), showToast, onError, onFinally){ call($apiImplFieldName) }"
            builder.addStatement(
                format, requestFunReceiverName, requestNetApiFunName, netManagerClassName,
                configOwnerClassName
            )
        } else {
            val format =
                "return %T(%T.getNetConfigByCached(%T::class.java), showToast, onError, onFinally){ call($apiImplFieldName) }"
            builder.addStatement(
                format, requestNetApiFunName, netManagerClassName, configOwnerClassName
            )
        }.build()
    }

    /**
     * Builds a suspend extension, generic in T, that returns whatever suspendRequestNetApi yields
     * as Result<T>. It takes only showToast and call, with no onError or onFinally. The body calls
     * suspendRequestNetApi directly, without the scope property.
     */
    private fun generateSuspendFun(
        netApiValue: NetApi,
        apiClassName: ClassName,
        apiImplFieldName: String,
        funReceiverName: ClassName,
        requestFunReceiverName: ClassName?,
        configOwnerClassName: TypeMirror
    ): FunSpec {
        val requestFunName = ClassName("com.brareto.architecture.network", "suspendRequestNetApi")

        val netApiInterFaceCall = ParameterSpec.builder(
            "call",
            LambdaTypeName.get(
                receiver = apiClassName,
                returnType = TypeVariableName("T")
            ).copy(suspending = true)
        ).build()

        // Unlike generateFun, this fallback keeps the interface name as is, because the first
        // letter is uppercased next anyway.
        val funName = netApiValue.funName.takeIf { it.isNotEmpty() }
            ?: apiClassName.simpleName
        // A funName of "login" gives suspendLogin; an empty funName with interface UserApi gives
        // suspendUserApi.
        val suspendFunName = ("suspend" + funName.largerFirstChar())

        val returnType =
            ClassName("kotlin", "Result").parameterizedBy(TypeVariableName("T"))

        return FunSpec.builder(suspendFunName)
            .receiver(funReceiverName)
            .addModifiers(KModifier.SUSPEND)
            .addTypeVariable(TypeVariableName("T"))
            .returns(returnType)
            .addParameter(showToastParams)
            .addParameter(netApiInterFaceCall)
            .addStatement(
                "return %T(%T.getNetConfigByCached(%T::class.java),showToast){ call($apiImplFieldName) }",
                requestFunName, netManagerClassName, configOwnerClassName
            )
            .build()
    }

    /**
     * Builds a top-level function with no receiver that forwards a CoroutineContext, the cached
     * config and the callbacks to doLeakRequest, so it can be called from anywhere, for example
     * userApi(context = Dispatchers.IO) { ... }.
     */
    private fun generateGlobalFun(
        netApiValue: NetApi,
        apiClassName: ClassName,
        apiImplFieldName: String,
        configOwnerClassName: TypeMirror
    ): FunSpec {
        val netApiInterFaceCall = ParameterSpec.builder(
            "call",
            LambdaTypeName.get(
                receiver = apiClassName,
                returnType = Unit::class.java.asClassName()
            ).copy(suspending = true)
        ).build()

        val funName = netApiValue.funName.takeIf { it.isNotEmpty() }
            ?: apiClassName.simpleName.lowerFirstChar()

        val requestFunName = ClassName("com.brareto.architecture.network", "doLeakRequest")
        val coroutineContextName = ClassName("kotlin.coroutines", "CoroutineContext")
        val dispatcherName = ClassName("kotlinx.coroutines", "Dispatchers")
        // The default is written with %T so that the generated file imports Dispatchers and reads
        // Dispatchers.Main.
        val coroutineContext = ParameterSpec.builder("context", coroutineContextName)
            .defaultValue("%T.Main", dispatcherName).build()


        return FunSpec.builder(funName)
            .returns(jobClassName)
            .addParameter(coroutineContext)
            .addParameter(showToastParams)
            .addParameter(errorParams)
            .addParameter(finallyParams)
            .addParameter(netApiInterFaceCall)
            .addStatement(
                "return %T(context, %T.getNetConfigByCached(%T::class.java), showToast, onError, onFinally){ call($apiImplFieldName) }",
                requestFunName, netManagerClassName, configOwnerClassName
            ).build()
    }

    /**
     * Same body and naming as generateSuspendFun but without a receiver, so the result can be
     * called from any suspend context.
     */
    private fun generateGlobalSuspendFun(
        netApiValue: NetApi,
        apiClassName: ClassName,
        apiImplFieldName: String,
        configOwnerClassName: TypeMirror
    ): FunSpec {
        val requestFunName = ClassName("com.brareto.architecture.network", "suspendRequestNetApi")

        val netApiInterFaceCall = ParameterSpec.builder(
            "call",
            LambdaTypeName.get(
                receiver = apiClassName,
                returnType = TypeVariableName("T")
            ).copy(suspending = true)
        ).build()

        val funName = netApiValue.funName.takeIf { it.isNotEmpty() }
            ?: apiClassName.simpleName
        val suspendFunName = ("suspend" + funName.largerFirstChar())

        val returnType =
            ClassName("kotlin", "Result").parameterizedBy(TypeVariableName("T"))

        return FunSpec.builder(suspendFunName)
            .addModifiers(KModifier.SUSPEND)
            .addTypeVariable(TypeVariableName("T"))
            .returns(returnType)
            .addParameter(showToastParams)
            .addParameter(netApiInterFaceCall)
            .addStatement(
                "return %T(%T.getNetConfigByCached(%T::class.java), showToast){ call($apiImplFieldName) }",
                requestFunName, netManagerClassName, configOwnerClassName
            )
            .build()
    }

    /**
     * Adds 32 to an ASCII uppercase first letter, for example 'U' (85) becomes 'u' (117). Other
     * first characters are left unchanged. An empty string throws, but callers pass only class
     * simple names.
     */
    private fun String.lowerFirstChar(): String {
        val chars = toCharArray()
        if (chars[0] in 'A'..'Z') {
            chars[0] += 32
        }
        return String(chars)
    }

    /**
     * Subtracts 32 from an ASCII lowercase first letter, for example 'l' (108) becomes 'L' (76),
     * turning "login" into "Login".
     */
    private fun String.largerFirstChar(): String {
        val chars = toCharArray()
        if (chars[0] in 'a'..'z') {
            chars[0] -= 32
        }
        return String(chars)
    }

    // Reading a class-valued annotation member during processing throws MirroredTypeException,
    // which carries the TypeMirror of that class.
    inline fun <reified T : Annotation> Element.getAnnotationClassValue(
        f: T.() -> KClass<*>
    ): TypeMirror {
        // The value of f() is discarded; the call is made only so that the exception it throws can
        // be caught.
        try {
            getAnnotation(T::class.java).f()
        } catch (e: MirroredTypeException) {
            return e.typeMirror
        }
        // Reached only when reading the member did not throw, so no TypeMirror could be obtained.
        throw Exception("Expected to get a MirroredTypeException")
    }
}
