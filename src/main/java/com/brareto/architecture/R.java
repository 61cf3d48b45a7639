package com.brareto.architecture;

public final class R {
    private R() {}

    public static final class string {
        public static final int base_loading = 2131886489;
        public static final int base_waiting = 2131886492;
        public static final int base_cancel = 2131886486;
        public static final int base_ok = 2131886490;
        public static final int base_empty_data = 2131886487;
        public static final int base_warning = 2131886493;
        public static final int base_tip = 2131886491;
        public static final int base_is_loading = 2131886488;

        private string() {}

    }

    public static final class id{

        public static final int base_cardBackgroundAnimKey = 2131361909;
        public static final int base_cardElevationAnimKey = 2131361910;
        public static final int base_marginAnimKey = 2131361911;
        public static final int base_textColorAnimKey = 2131361912;
        private id() {}
    }

    public static final class style{

        public static final int Translucent_NoTitle_Default = 2131952215;

        private style() {}
    }

    public static final class styleable {

        /**
         * Attributes that can be used with a MultipleStatusLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_contentViewId status_contentViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_emptyView status_emptyView}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_emptyViewId status_emptyViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_errorView status_errorView}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_errorViewId status_errorViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_initView status_initView}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_initViewId status_initViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_loadingView status_loadingView}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultipleStatusLayout_status_loadingViewId status_loadingViewId}</code></td><td></td></tr>
         * </table>
         * @see #MultipleStatusLayout_status_contentViewId
         * @see #MultipleStatusLayout_status_emptyView
         * @see #MultipleStatusLayout_status_emptyViewId
         * @see #MultipleStatusLayout_status_errorView
         * @see #MultipleStatusLayout_status_errorViewId
         * @see #MultipleStatusLayout_status_initView
         * @see #MultipleStatusLayout_status_initViewId
         * @see #MultipleStatusLayout_status_loadingView
         * @see #MultipleStatusLayout_status_loadingViewId
         */
        public static final int[] MultipleStatusLayout = {
                R.attr.status_contentViewId, R.attr.status_emptyView, R.attr.status_emptyViewId,
                R.attr.status_errorView, R.attr.status_errorViewId, R.attr.status_initView,
                R.attr.status_initViewId, R.attr.status_loadingView, R.attr.status_loadingViewId
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_contentViewId}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_contentViewId
         */
        public static final int MultipleStatusLayout_status_contentViewId = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_emptyView}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_emptyView
         */
        public static final int MultipleStatusLayout_status_emptyView = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_emptyViewId}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_emptyViewId
         */
        public static final int MultipleStatusLayout_status_emptyViewId = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_errorView}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_errorView
         */
        public static final int MultipleStatusLayout_status_errorView = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_errorViewId}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_errorViewId
         */
        public static final int MultipleStatusLayout_status_errorViewId = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_initView}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_initView
         */
        public static final int MultipleStatusLayout_status_initView = 5;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_initViewId}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_initViewId
         */
        public static final int MultipleStatusLayout_status_initViewId = 6;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_loadingView}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_loadingView
         */
        public static final int MultipleStatusLayout_status_loadingView = 7;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_loadingViewId}
         * attribute's value can be found in the {@link #MultipleStatusLayout} array.
         *
         * @attr name status_loadingViewId
         */
        public static final int MultipleStatusLayout_status_loadingViewId = 8;
        /**
         * Attributes that can be used with a ViewGroup.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ViewGroup_status_clickableViewId status_clickableViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #ViewGroup_status_drawableViewId status_drawableViewId}</code></td><td></td></tr>
         * <tr><td><code>{@link #ViewGroup_status_hintViewId status_hintViewId}</code></td><td></td></tr>
         * </table>
         * @see #ViewGroup_status_clickableViewId
         * @see #ViewGroup_status_drawableViewId
         * @see #ViewGroup_status_hintViewId
         */
        public static final int[] ViewGroup = {
                R.attr.status_clickableViewId, R.attr.status_drawableViewId, R.attr.status_hintViewId
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_clickableViewId}
         * attribute's value can be found in the {@link #ViewGroup} array.
         *
         * @attr name status_clickableViewId
         */
        public static final int ViewGroup_status_clickableViewId = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_drawableViewId}
         * attribute's value can be found in the {@link #ViewGroup} array.
         *
         * @attr name status_drawableViewId
         */
        public static final int ViewGroup_status_drawableViewId = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#status_hintViewId}
         * attribute's value can be found in the {@link #ViewGroup} array.
         *
         * @attr name status_hintViewId
         */
        public static final int ViewGroup_status_hintViewId = 2;

        private styleable() {}
    }

    public static final class attr{

        public static final int status_clickableViewId  = 2130970081;
        public static final int status_contentViewId  = 2130970082;
        public static final int status_drawableViewId  = 2130970083;
        public static final int status_emptyView  = 2130970084;
        public static final int status_emptyViewId  = 2130970085;
        public static final int status_errorView  = 2130970086;
        public static final int status_errorViewId  = 2130970087;
        public static final int status_hintViewId  = 2130970088;
        public static final int status_initView = 2130970089;
        public static final int status_initViewId = 2130970090;
        public static final int status_loadingView  = 2130970091;
        public static final int status_loadingViewId  = 2130970092;
        private attr() {}
    }
}
