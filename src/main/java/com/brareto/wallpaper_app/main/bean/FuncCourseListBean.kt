package com.brareto.wallpaper_app.main.bean

/**
 * An item of sestory/jcList/ (declared in MainApi, not asked for by any screen).
 */
class FuncCourseListBean
