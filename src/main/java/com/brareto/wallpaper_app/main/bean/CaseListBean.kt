package com.brareto.wallpaper_app.main.bean

/**
 * An item of aestore/aeList/ (declared in MainApi, not asked for by any screen).
 */
class CaseListBean
