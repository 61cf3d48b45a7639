package com.brareto.wallpaper_app.webview;

public final class R {
  private R() {}

  public static final class id {
    public static final int fl_content = 2131362330;

    public static final int titlebar = 2131363203;

    public static final int webview = 2131363509;

    private id() {}
  }

  public static final class layout {
    public static final int activity_webview = 2131558446;

    public static final int web_fragment = 2131558856;

    private layout() {}
  }
}
