/*
 * Lets the user choose a crop region on one image and returns the path of the cropped PNG.
 * onCreate reads the intent options into fields and applies the theme. initData then resolves the
 * image to a file, decodes it within a pixel budget, rotates it by the file's reported degree and
 * picks the frame shape. initListener wires the buttons and the ratio radio group. Confirming
 * crops and saves on an io scheduler thread, sets the result under the pictureCropPath key, then
 * finishes on the main thread.
 */
package com.brareto.picture;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.BarUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ImageUtils;
import com.syrira.common.utils.vcoreutil.TimeCount;
import com.brareto.utils_standard.util.ToastUtils;
import com.brareto.utils_standard.util.UriUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class PictureCropActivity extends AppCompatActivity {
    /**
     * When true, the crop-size radio group is shown; otherwise it stays hidden and the frame shape
     * comes only from the intent extras read in initData.
     */
    public static final String ARG_STR_IMAGE_CROPSIZE_MODEL = "pictureCROPMODEL";
    public static final String ARG_STR_IMAGE_CROPSIZE_MODEL_ONLY_VERTICAL = "pictureCROPMODELOnlyVertical";//仅竖向9:16裁剪
    /**
     * Together with the height key this sets a pixel budget: an image with more pixels than width
     * times height is decoded through the sized loader instead of at full size.
     */
    public static final String ARG_STR_IMAGE_WIDTH = "pictureWIDTH";
    public static final String ARG_STR_IMAGE_HEIGHT = "pictureHEIGHT";
    /**
     * Key of the result extra that holds the saved PNG path; it is set only after the user
     * confirms a crop.
     */
    public static final String ARG_STR_IMAGE_PATH = "pictureCropPath";
    public static final String ARG_STR_IMAGE_RATIO = "pictureRatio"; //图片裁剪框宽高比例：16:9/9:16/1:1/4:3/3:4/circle/0(自由裁剪)
    public static final String ARG_FLOAT_CUSTOM_RATIO = "customRatio";//自定义宽高比   width/height
    /**
     * Still read first: when this extra is present, initData resolves it through FileUtils.getPath
     * and ignores resourceUri.
     */
    @Deprecated
    public static final String ARG_STR_IMAGE_URI = "imageUri";
    public static final String ARG_STR_THEME_RES_ID = "themeResId";// 自定主题
    /**
     * Used only when imageUri is absent; the URI is copied into the cache and the copy's path is
     * decoded, so this extra must then be present.
     */
    public static final String ARG_STR_RESOURCE_URI = "resourceUri";
    public static final String ARG_BOOLEAN_FORCE_TO_ARGB = "forceToArgb";//裁剪后的图像是否强制转成ARGB_8888
    private CropImageView ivCrop;
    private ProgressBar progress;
    private RadioButton rbFree;
    private String ratio;
    private Bitmap mBitmap;
    private int themeId;
    private boolean forceToARGB = false;//强制转ARGB_8888
    //图片最大尺寸，默认4k(2160p)
    private int MAX_WIDTH = 3840;
    /**
     * The defaults give a budget of 3840 × 2160 = 8,294,400 pixels; onCreate overwrites both
     * fields from the intent, using the same values as defaults.
     */
    private int MAX_HEIGHT = 2160;
    private boolean cropModel = false;
    private boolean cropModelOnlyVertical = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it.
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictrue_cropping);
        ratio = getIntent().getStringExtra(ARG_STR_IMAGE_RATIO);
        forceToARGB = getIntent().getBooleanExtra(ARG_BOOLEAN_FORCE_TO_ARGB, false);
        MAX_WIDTH = getIntent().getIntExtra(ARG_STR_IMAGE_WIDTH, 3840);
        MAX_HEIGHT = getIntent().getIntExtra(ARG_STR_IMAGE_HEIGHT, 2160);
        cropModel = getIntent().getBooleanExtra(ARG_STR_IMAGE_CROPSIZE_MODEL, false);
        cropModelOnlyVertical = getIntent().getBooleanExtra(ARG_STR_IMAGE_CROPSIZE_MODEL_ONLY_VERTICAL, false);
        ivCrop = findViewById(R.id.iv_crop);
        progress = findViewById(R.id.progress);
        rbFree = findViewById(R.id.rb_crop_size_free);
        initData();
        initListener();
    }

    private void initTheme() {
        themeId = getIntent().getIntExtra(ARG_STR_THEME_RES_ID, R.style.picture_crop_theme);
        setTheme(themeId);
        // Reads the status-bar text flag from the chosen theme, then recycles the TypedArray right
        // after the single read.
        final TypedArray ta = getTheme().obtainStyledAttributes(R.styleable.picture_crop);
        boolean isChangeStatusBarFontColor = ta.getBoolean(R.styleable.picture_crop_picture_crop_status_bar_dart_txt, false);
        ta.recycle();
        BarUtils.setStatusBarLightMode(this, isChangeStatusBarFontColor);
    }

    private void initData() {
        progress.setVisibility(View.GONE);
        ivCrop.setVisibility(View.VISIBLE);
        String filePath = "";
        if (getIntent().hasExtra(ARG_STR_IMAGE_URI)) {
            String imgUriStr = getIntent().getStringExtra(ARG_STR_IMAGE_URI);
            filePath = FileUtils.getPath(this, Uri.parse(imgUriStr));
        } else {
            Uri imgUri = Uri.parse(getIntent().getStringExtra(ARG_STR_RESOURCE_URI));
            filePath = UriUtils.copyUri2Cache(imgUri).getAbsolutePath();
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, which is
        // enough to choose how to load the image.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, op);
        // The test is on total pixels, not each side: a 4000 × 3000 photo has 12,000,000 pixels,
        // over 8,294,400 with the defaults, so it takes the sized call; a 3000 × 2000 one
        // (6,000,000) loads at full size.
        if (op.outWidth * op.outHeight > MAX_WIDTH * MAX_HEIGHT) {
            mBitmap = ImageUtils.getBitmap(filePath, MAX_WIDTH, MAX_HEIGHT);
        } else {
            mBitmap = ImageUtils.getBitmap(filePath);
        }
        if (mBitmap == null) {
            ToastUtils.showShort("图片打开失败，请重新选择图片");
            finish();
            return;
        }
        // The bitmap is turned by the degree ImageUtils reports for the file, pivoting on its
        // centre; a null result ends the screen just as a failed decode does.
        int degree = ImageUtils.getRotateDegree(filePath);
        if (degree != 0) {
            mBitmap = ImageUtils.rotate(mBitmap, degree, (float) mBitmap.getWidth() / 2.0f, (float) mBitmap.getHeight() / 2.0f, true);
            if (mBitmap == null) {
                ToastUtils.showShort("图片旋转处理失败");
                finish();
                return;
            }
        }
        // A custom ratio overrides both the vertical-only flag and the ratio string.
        if (getIntent().hasExtra(ARG_FLOAT_CUSTOM_RATIO)) {
            float customRatio = getIntent().getFloatExtra(ARG_FLOAT_CUSTOM_RATIO, 1.0f);
            // parseRatio turns the float into an integer width and height fitted to the image; for
            // 4000 × 3000 and ratio 1.0 it yields a 3000 × 3000 rect.
            Rect rectRatio = parseRatio(mBitmap.getWidth(), mBitmap.getHeight(), customRatio);
            ivCrop.setCustomRatio(rectRatio.width(), rectRatio.height());
        } else {
            // Vertical-only mode forces 9:16 and checks its button; this runs before initListener
            // registers the group listener, so the check triggers no callback.
            if (cropModelOnlyVertical) {
                ivCrop.setCropMode(CropImageView.CropMode.RATIO_9_16);
                ((RadioButton) findViewById(R.id.rb_crop_size_9_16)).setChecked(true);
            } else {
                // A null or empty ratio means free cropping, and any string not matched below also
                // falls back to FREE.
                if (TextUtils.isEmpty(ratio)) {
                    ratio = "0";
                }
                if (ratio.equals("0")) {
                    ivCrop.setCropMode(CropImageView.CropMode.FREE);
                } else if (ratio.equals("9:16")) {
                    ivCrop.setCropMode(CropImageView.CropMode.RATIO_9_16);
                } else if (ratio.equals("16:9")) {
                    ivCrop.setCropMode(CropImageView.CropMode.RATIO_16_9);
                } else if (ratio.equals("1:1")) {
                    ivCrop.setCropMode(CropImageView.CropMode.SQUARE);
                } else if (ratio.equals("4:3")) {
                    ivCrop.setCropMode(CropImageView.CropMode.RATIO_4_3);
                } else if (ratio.equals("3:4")) {
                    ivCrop.setCropMode(CropImageView.CropMode.RATIO_3_4);
                } else if (ratio.equals("circle")) {
                    ivCrop.setCropMode(CropImageView.CropMode.CIRCLE);
                } else {
                    ivCrop.setCropMode(CropImageView.CropMode.FREE);
                }
            }
        }
        ivCrop.setImageBitmap(mBitmap);
    }

    private void initListener() {
        findViewById(R.id.iv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.iv_success).setOnClickListener(v -> {
            // The tap is ignored when TimeCount.isFastClick reports true, and also while the crop
            // view has no crop rect or frame rect.
            if (TimeCount.isFastClick()) return;
            if (ivCrop.getCropRect() == null || ivCrop.mFrameRect == null) return;
            LoadingDialogHolder loadingDialogHolder = new LoadingDialogHolder(this, this);
            loadingDialogHolder.showProgressDialog(false);
            // Cropping, the optional conversion and saving run on an io thread while the loading
            // dialog is shown.
            Schedulers.io().scheduleDirect(() -> {
                Bitmap cropped = ivCrop.getCroppedBitmap();
                Bitmap finalRes = cropped;
                // Conversion happens only when forceToArgb was true and the crop uses another
                // config; copy produces a mutable ARGB_8888 bitmap.
                if (forceToARGB && cropped.getConfig() != Bitmap.Config.ARGB_8888) {
                    finalRes = cropped.copy(Bitmap.Config.ARGB_8888, true);
                }
                // The name includes the current time in milliseconds, so each confirm writes a new
                // file in the inner cache directory.
                String newFilePath = FileManager.get().getInnerFileCacheDir() + "/picCrop_" + new Date().getTime() + ".png";
                ImageUtils.save(finalRes, newFilePath, Bitmap.CompressFormat.PNG, 90);
                Intent data = new Intent();
                data.putExtra(ARG_STR_IMAGE_PATH, newFilePath);
                // The result is set before finish is posted to the main thread, so the caller gets
                // the path once the dialog is dismissed and the screen closes.
                setResult(RESULT_OK, data);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    loadingDialogHolder.dismissProgressDialog();
                    finish();
                });
            });
        });
        // Reset and the free button both switch to FREE and check rbFree; the group listener has
        // no FREE branch, so these click handlers are what apply it.
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            ivCrop.setCropMode(CropImageView.CropMode.FREE);
            rbFree.setChecked(true);
        });
        rbFree.setOnClickListener(v -> {
            ivCrop.setCropMode(CropImageView.CropMode.FREE);
            rbFree.setChecked(true);
        });
        RadioGroup rgCropSize = findViewById(R.id.rg_crop_size);
        // The group is shown only in cropModel; vertical-only mode also hides the free, 16:9 and
        // 4:3 choices.
        rgCropSize.setVisibility(cropModel ? View.VISIBLE : View.GONE);
        RadioButton rbFree = findViewById(R.id.rb_crop_size_free);
        RadioButton rb169 = findViewById(R.id.rb_crop_size_16_9);
        RadioButton rb43 = findViewById(R.id.rb_crop_size_4_3);
        rbFree.setVisibility(cropModelOnlyVertical ? View.GONE : View.VISIBLE);
        rb169.setVisibility(cropModelOnlyVertical ? View.GONE : View.VISIBLE);
        rb43.setVisibility(cropModelOnlyVertical ? View.GONE : View.VISIBLE);
        // Maps each checked button id to its fixed crop mode; an id without a branch leaves the
        // current mode unchanged.
        rgCropSize.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_crop_size_9_16) {
                ivCrop.setCropMode(CropImageView.CropMode.RATIO_9_16);
            } else if (checkedId == R.id.rb_crop_size_16_9) {
                ivCrop.setCropMode(CropImageView.CropMode.RATIO_16_9);
            } else if (checkedId == R.id.rb_crop_size_1_1) {
                ivCrop.setCropMode(CropImageView.CropMode.SQUARE);
            } else if (checkedId == R.id.rb_crop_size_4_3) {
                ivCrop.setCropMode(CropImageView.CropMode.RATIO_4_3);
            } else if (checkedId == R.id.rb_crop_size_3_4) {
                ivCrop.setCropMode(CropImageView.CropMode.RATIO_3_4);
            }
        });
    }

    /**
     * 裁剪
     */
    private Bitmap cropBitmap(Bitmap source, Rect r) {
        // The width argument reduces to |right| − |left| and the height to |bottom| − top; for
        // rect (100, 50, 600, 450) that is a 500 × 400 region starting at (100, 50).
        int displayWidth = source.getWidth();
        int displayHeight = source.getHeight();
        return Bitmap.createBitmap(source, r.left, r.top,
                displayWidth - Math.abs(r.left) - (displayWidth - Math.abs(r.right)),
                displayHeight - r.top - (displayHeight - Math.abs(r.bottom)),
                null, false);
    }


    //等比例缩小图片,或放大图片，高度为新的高度
    public static Bitmap scaleBitmap(Bitmap bitmap, int newHeight) {
        //原图的高宽
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // dw is width times dh, so scaleWidth equals dh and the aspect ratio is kept: scaling a
        // 1000-pixel height to 500 gives dh 0.5, and the width is scaled by 0.5 too.
        float dh = newHeight / (float) height;
        float dw = width * dh;
        //计算压缩的比率
        float scaleWidth = dw / width;
        //获取想要缩放的matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, dh);
        //获取新的bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    //返回的为剪切多余图片后的Rect
    private Rect parseRatio(int inputWidth, int inputHeight, float percent) {

        //目标的宽高
        float outputWidth = inputWidth * 1.00f;
        float outputHeight = inputHeight * 1.00f;

        //当前的宽高（比例）
        float deviceWidth = inputHeight * percent;
        float deviceHeight = inputWidth / percent;

        //最终左上角的点
        float x = 0, y = 0;

        // deviceWidth is the width that would match the ratio at full height. A wider image is
        // trimmed equally left and right; otherwise full width is kept and top and bottom are
        // trimmed. For 2000 × 3000 at 1.0, 2000 is not over 3000, so the height becomes 2000 and y
        // is 500, giving (0, 500, 2000, 2500).
        if (inputWidth > deviceWidth) {
            outputWidth = (int) (deviceWidth);
            x = (inputWidth - outputWidth) / 2.0f;
            y = 0;
        } else {
            outputHeight = (int) (deviceHeight);
            y = (inputHeight - outputHeight) / 2.0f;
            x = 0;
        }

        // Coordinates are truncated to int, so the returned width and height can be a pixel off
        // the exact ratio.
        return new Rect((int) x, (int) y, (int) (x + outputWidth), (int) (y + outputHeight));

    }

}
