package com.brareto.wallpaper_app.erase;

public final class R {
  private R() {}

  public static final class color {
    public static final int erase_999999 = 0x7f0600a9;

    public static final int erase_color_f50d86 = 0x7f0600aa;

    private color() {}
  }

  public static final class drawable {
    public static final int erase_icon_delete = 0x7f0800dd;

    public static final int erase_icon_erase_select = 0x7f0800de;

    public static final int erase_icon_erase_unselect = 0x7f0800df;

    public static final int erase_icon_paint_select = 0x7f0800e0;

    public static final int erase_icon_paint_unselect = 0x7f0800e1;

    public static final int erase_icon_show_ori = 0x7f0800e2;

    private drawable() {}
  }

  public static final class id {
    public static final int bottomLL = 0x7f0a0086;

    public static final int btnBack = 0x7f0a0095;

    public static final int btnClose = 0x7f0a009d;

    public static final int btnPost = 0x7f0a00bb;

    public static final int btnSave = 0x7f0a00c1;

    public static final int groupView = 0x7f0a0249;

    public static final int ivOri = 0x7f0a02a5;

    public static final int ivResult = 0x7f0a02a8;

    public static final int magnifierDrawView = 0x7f0a035c;

    public static final int paintCircleView = 0x7f0a041c;

    public static final int post = 0x7f0a043d;

    public static final int previewView = 0x7f0a0440;

    public static final int sbLL = 0x7f0a04c8;

    public static final int sbPaintSize = 0x7f0a04ca;

    public static final int showOriImg = 0x7f0a04fb;

    public static final int switchErase = 0x7f0a0545;

    public static final int switchPaint = 0x7f0a0547;

    public static final int titleFl = 0x7f0a057e;

    public static final int touchView = 0x7f0a058c;

    private id() {}
  }

  public static final class layout {
    public static final int erase_activity = 0x7f0d0074;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120052;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Wallpaper = 0x7f130222;

    private style() {}
  }
}
