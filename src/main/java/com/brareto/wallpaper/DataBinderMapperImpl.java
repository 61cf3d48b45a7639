/*
 * Turns a layout resource id and an inflated root view into the matching binding class for this
 * module's 97 layouts. A static SparseIntArray first maps each R.layout id to a dense internal
 * number from 1 to 97. getDataBinder then switches on that number and passes numbers its own cases
 * do not match to internalGetViewDataBinding0. A binding is built only when the root view's tag
 * equals the one "layout/<name>_0" string expected for that layout. Two nested tables answer the
 * reverse questions: which R.layout id a tag string belongs to, and which variable name a BR id
 * from 0 to 21 stands for. collectDependencies hands back one new mapper per dependent module, and
 * the layout and BR tables are filled in static initializers and only read afterwards.
 */
package com.brareto.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.databinding.WallpaperActGuideBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperActMainBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperActMatisseBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperActMovBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperActSelectPicBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDialogComposeWaitingBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgBoundBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgBoundEditBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgColorCurveBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgCommonConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgConfirmBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgEffectGuideBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgFontBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgFontColorFillBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgFontColorPannelBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgGuidePreviewBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgHslBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgInputPxBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgLocalEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgMaterialSettingBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgMenuBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgMenuItemBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgMergeLayerBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgParticleConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgRewardVipBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectAnimBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectAnimConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectBackgroundBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectColorBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectColorEditEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectColorMoreBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDepthImgConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDepthImgTypeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDurationBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectEffectMateriaBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectEffectMaterialConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectFilterBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectKeyFrameEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectLightEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMaterialBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingColorBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingPicBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingPicNewBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMediaEditConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMixBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectPaintConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectRatioBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectResolutionBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectShapeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectShapeColorBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgSelectSwingConfigBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperDlgWallpaperEffectLayerBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgBoundListBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgCanvasBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgEffectAnimBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgEffectBlendBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgEffectMaterialBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgFontMyStyleBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgFontStyleBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgFontStyleTagBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgFontTxtimgStyleBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgImportDraftBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgImportPsdBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperFrgMaterialBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamDropBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamMaskBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamRadioBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamWithDoubleTypeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemBackgroundBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemBlendBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemBoundBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemCanvasColorBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemDepthImgTypeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemDepthTypePageBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemDistortionGroupBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemEffectResBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemFilterBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemFontControlBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemGroupLayerBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemLayerEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemMaskShapeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemMaterialBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemMediaEditEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemMenuBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemParticleBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperItemShapeColorBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperPopLayerEffectsBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewAlphaKeyframeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeEditBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeInitBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewEffectBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewGroupLayerBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewKeyframeCurveBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewOffsetKeyframeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewRotationKeyframeBindingImpl;
import com.brareto.wallpaper.databinding.WallpaperViewScaleKeyframeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides DataBinderMapper and is called by the binding library. An
 * unknown layout is reported as null from getDataBinder and as 0 from getLayoutId rather than as
 * an exception. The single-view getDataBinder does throw for a known layout whose root view tag is
 * null or differs from the expected string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not this module's layout", so a constant of 0 could never be
   * dispatched. The numbers run without gaps to 97 in the same order as the layout names. Each
   * must be unique, since a repeated value would become a duplicate case label in the switch and
   * fail to compile.
   */
  private static final int LAYOUT_WALLPAPERACTGUIDE = 1;

  private static final int LAYOUT_WALLPAPERACTMAIN = 2;

  private static final int LAYOUT_WALLPAPERACTMATISSE = 3;

  private static final int LAYOUT_WALLPAPERACTMOV = 4;

  private static final int LAYOUT_WALLPAPERACTSELECTPIC = 5;

  private static final int LAYOUT_WALLPAPERDIALOGCOMPOSEWAITING = 6;

  private static final int LAYOUT_WALLPAPERDLGBOUND = 7;

  private static final int LAYOUT_WALLPAPERDLGBOUNDEDIT = 8;

  private static final int LAYOUT_WALLPAPERDLGCOLORCURVE = 9;

  private static final int LAYOUT_WALLPAPERDLGCOMMONCONFIG = 10;

  private static final int LAYOUT_WALLPAPERDLGCONFIRM = 11;

  private static final int LAYOUT_WALLPAPERDLGEFFECTGUIDE = 12;

  private static final int LAYOUT_WALLPAPERDLGFONT = 13;

  private static final int LAYOUT_WALLPAPERDLGFONTCOLORFILL = 14;

  private static final int LAYOUT_WALLPAPERDLGFONTCOLORPANNEL = 15;

  private static final int LAYOUT_WALLPAPERDLGGUIDEPREVIEW = 16;

  private static final int LAYOUT_WALLPAPERDLGHSL = 17;

  private static final int LAYOUT_WALLPAPERDLGINPUTPX = 18;

  private static final int LAYOUT_WALLPAPERDLGLOCALEFFECT = 19;

  private static final int LAYOUT_WALLPAPERDLGMATERIALSETTING = 20;

  private static final int LAYOUT_WALLPAPERDLGMENU = 21;

  private static final int LAYOUT_WALLPAPERDLGMENUITEM = 22;

  private static final int LAYOUT_WALLPAPERDLGMERGELAYER = 23;

  private static final int LAYOUT_WALLPAPERDLGPARTICLECONFIG = 24;

  private static final int LAYOUT_WALLPAPERDLGREWARDVIP = 25;

  private static final int LAYOUT_WALLPAPERDLGSELECTANIM = 26;

  private static final int LAYOUT_WALLPAPERDLGSELECTANIMCONFIG = 27;

  private static final int LAYOUT_WALLPAPERDLGSELECTBACKGROUND = 28;

  private static final int LAYOUT_WALLPAPERDLGSELECTCOLOR = 29;

  private static final int LAYOUT_WALLPAPERDLGSELECTCOLOREDITEFFECT = 30;

  private static final int LAYOUT_WALLPAPERDLGSELECTCOLORMORE = 31;

  private static final int LAYOUT_WALLPAPERDLGSELECTDEPTHIMGCONFIG = 32;

  private static final int LAYOUT_WALLPAPERDLGSELECTDEPTHIMGTYPE = 33;

  private static final int LAYOUT_WALLPAPERDLGSELECTDURATION = 34;

  /**
   * Value 35 names the layout whose name ends in materia, without a final l. It is a separate
   * layout from value 36 below, and its resource key, tag string and binding class all use this
   * same spelling.
   */
  private static final int LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIA = 35;

  private static final int LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIALCONFIG = 36;

  private static final int LAYOUT_WALLPAPERDLGSELECTFILTER = 37;

  private static final int LAYOUT_WALLPAPERDLGSELECTKEYFRAMEEFFECT = 38;

  private static final int LAYOUT_WALLPAPERDLGSELECTLIGHTEFFECT = 39;

  private static final int LAYOUT_WALLPAPERDLGSELECTMATERIAL = 40;

  private static final int LAYOUT_WALLPAPERDLGSELECTMATTINGCOLOR = 41;

  private static final int LAYOUT_WALLPAPERDLGSELECTMATTINGPIC = 42;

  private static final int LAYOUT_WALLPAPERDLGSELECTMATTINGPICNEW = 43;

  private static final int LAYOUT_WALLPAPERDLGSELECTMEDIAEDITCONFIG = 44;

  private static final int LAYOUT_WALLPAPERDLGSELECTMIX = 45;

  private static final int LAYOUT_WALLPAPERDLGSELECTPAINTCONFIG = 46;

  private static final int LAYOUT_WALLPAPERDLGSELECTRATIO = 47;

  private static final int LAYOUT_WALLPAPERDLGSELECTRESOLUTION = 48;

  private static final int LAYOUT_WALLPAPERDLGSELECTSHAPE = 49;

  /**
   * Value 50 is the highest number whose case sits in getDataBinder's own switch; every number
   * above it reaches that switch's default branch.
   */
  private static final int LAYOUT_WALLPAPERDLGSELECTSHAPECOLOR = 50;

  /**
   * Value 51 is the first number whose case lives in internalGetViewDataBinding0. The split is set
   * by which switch holds the case label, not by the number itself, because getDataBinder's
   * default branch passes on every number its own cases fail to match.
   */
  private static final int LAYOUT_WALLPAPERDLGSELECTSWINGCONFIG = 51;

  private static final int LAYOUT_WALLPAPERDLGWALLPAPEREFFECTLAYER = 52;

  private static final int LAYOUT_WALLPAPERFRGBOUNDLIST = 53;

  private static final int LAYOUT_WALLPAPERFRGCANVAS = 54;

  private static final int LAYOUT_WALLPAPERFRGEFFECTANIM = 55;

  private static final int LAYOUT_WALLPAPERFRGEFFECTBLEND = 56;

  private static final int LAYOUT_WALLPAPERFRGEFFECTMATERIAL = 57;

  private static final int LAYOUT_WALLPAPERFRGFONTMYSTYLE = 58;

  private static final int LAYOUT_WALLPAPERFRGFONTSTYLE = 59;

  private static final int LAYOUT_WALLPAPERFRGFONTSTYLETAG = 60;

  private static final int LAYOUT_WALLPAPERFRGFONTTXTIMGSTYLE = 61;

  private static final int LAYOUT_WALLPAPERFRGIMPORTDRAFT = 62;

  private static final int LAYOUT_WALLPAPERFRGIMPORTPSD = 63;

  private static final int LAYOUT_WALLPAPERFRGMATERIAL = 64;

  private static final int LAYOUT_WALLPAPERITEMANIMEFFECTPARAM = 65;

  private static final int LAYOUT_WALLPAPERITEMANIMEFFECTPARAMDROP = 66;

  private static final int LAYOUT_WALLPAPERITEMANIMEFFECTPARAMMASK = 67;

  private static final int LAYOUT_WALLPAPERITEMANIMEFFECTPARAMRADIO = 68;

  private static final int LAYOUT_WALLPAPERITEMANIMEFFECTPARAMWITHDOUBLETYPE = 69;

  private static final int LAYOUT_WALLPAPERITEMBACKGROUND = 70;

  private static final int LAYOUT_WALLPAPERITEMBLEND = 71;

  private static final int LAYOUT_WALLPAPERITEMBOUND = 72;

  private static final int LAYOUT_WALLPAPERITEMCANVASCOLOR = 73;

  private static final int LAYOUT_WALLPAPERITEMDEPTHIMGTYPE = 74;

  private static final int LAYOUT_WALLPAPERITEMDEPTHTYPEPAGE = 75;

  private static final int LAYOUT_WALLPAPERITEMDISTORTIONGROUP = 76;

  private static final int LAYOUT_WALLPAPERITEMEFFECTRES = 77;

  private static final int LAYOUT_WALLPAPERITEMFILTER = 78;

  private static final int LAYOUT_WALLPAPERITEMFONTCONTROL = 79;

  private static final int LAYOUT_WALLPAPERITEMGROUPLAYER = 80;

  private static final int LAYOUT_WALLPAPERITEMLAYEREFFECT = 81;

  private static final int LAYOUT_WALLPAPERITEMMASKSHAPE = 82;

  private static final int LAYOUT_WALLPAPERITEMMATERIAL = 83;

  private static final int LAYOUT_WALLPAPERITEMMEDIAEDITEFFECT = 84;

  private static final int LAYOUT_WALLPAPERITEMMENU = 85;

  private static final int LAYOUT_WALLPAPERITEMPARTICLE = 86;

  private static final int LAYOUT_WALLPAPERITEMSHAPECOLOR = 87;

  private static final int LAYOUT_WALLPAPERPOPLAYEREFFECTS = 88;

  private static final int LAYOUT_WALLPAPERVIEWALPHAKEYFRAME = 89;

  private static final int LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEEDIT = 90;

  private static final int LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEINIT = 91;

  private static final int LAYOUT_WALLPAPERVIEWEFFECT = 92;

  private static final int LAYOUT_WALLPAPERVIEWGROUPLAYER = 93;

  private static final int LAYOUT_WALLPAPERVIEWKEYFRAMECURVE = 94;

  private static final int LAYOUT_WALLPAPERVIEWOFFSETKEYFRAME = 95;

  private static final int LAYOUT_WALLPAPERVIEWROTATIONKEYFRAME = 96;

  /**
   * Value 97 is the highest. The two layout tables below each hold exactly one entry per number
   * from 1 to 97, which is also the starting capacity they are created with.
   */
  private static final int LAYOUT_WALLPAPERVIEWSCALEKEYFRAME = 97;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; 97 is only the
   * starting capacity. The static block that follows fills it once, and both getDataBinder
   * overloads then only read it. A resource id it lacks reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // For example, getDataBinder called with R.layout.wallpaper_act_guide looks up 1 here and
    // reaches the first case of its switch. Every R.layout id in this block also appears, with the
    // matching tag string, in InnerLayoutIdLookup, so getLayoutId and getDataBinder agree on which
    // layouts this module owns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_act_guide, LAYOUT_WALLPAPERACTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_act_main, LAYOUT_WALLPAPERACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_act_matisse, LAYOUT_WALLPAPERACTMATISSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_act_mov, LAYOUT_WALLPAPERACTMOV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_act_select_pic, LAYOUT_WALLPAPERACTSELECTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dialog_compose_waiting, LAYOUT_WALLPAPERDIALOGCOMPOSEWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_bound, LAYOUT_WALLPAPERDLGBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_bound_edit, LAYOUT_WALLPAPERDLGBOUNDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_color_curve, LAYOUT_WALLPAPERDLGCOLORCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_common_config, LAYOUT_WALLPAPERDLGCOMMONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_confirm, LAYOUT_WALLPAPERDLGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_effect_guide, LAYOUT_WALLPAPERDLGEFFECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_font, LAYOUT_WALLPAPERDLGFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_font_color_fill, LAYOUT_WALLPAPERDLGFONTCOLORFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_font_color_pannel, LAYOUT_WALLPAPERDLGFONTCOLORPANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_guide_preview, LAYOUT_WALLPAPERDLGGUIDEPREVIEW);
    // Worked lookup: R.layout.wallpaper_dlg_hsl yields 17 here, a positive value, so getDataBinder
    // goes on to read the tag instead of returning null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_hsl, LAYOUT_WALLPAPERDLGHSL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_input_px, LAYOUT_WALLPAPERDLGINPUTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_local_effect, LAYOUT_WALLPAPERDLGLOCALEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_material_setting, LAYOUT_WALLPAPERDLGMATERIALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_menu, LAYOUT_WALLPAPERDLGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_menu_item, LAYOUT_WALLPAPERDLGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_merge_layer, LAYOUT_WALLPAPERDLGMERGELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_particle_config, LAYOUT_WALLPAPERDLGPARTICLECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_reward_vip, LAYOUT_WALLPAPERDLGREWARDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_anim, LAYOUT_WALLPAPERDLGSELECTANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_anim_config, LAYOUT_WALLPAPERDLGSELECTANIMCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_background, LAYOUT_WALLPAPERDLGSELECTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_color, LAYOUT_WALLPAPERDLGSELECTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_color_edit_effect, LAYOUT_WALLPAPERDLGSELECTCOLOREDITEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_color_more, LAYOUT_WALLPAPERDLGSELECTCOLORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_depth_img_config, LAYOUT_WALLPAPERDLGSELECTDEPTHIMGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_depth_img_type, LAYOUT_WALLPAPERDLGSELECTDEPTHIMGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_duration, LAYOUT_WALLPAPERDLGSELECTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_effect_materia, LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_effect_material_config, LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIALCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_filter, LAYOUT_WALLPAPERDLGSELECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_key_frame_effect, LAYOUT_WALLPAPERDLGSELECTKEYFRAMEEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_light_effect, LAYOUT_WALLPAPERDLGSELECTLIGHTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_material, LAYOUT_WALLPAPERDLGSELECTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_matting_color, LAYOUT_WALLPAPERDLGSELECTMATTINGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_matting_pic, LAYOUT_WALLPAPERDLGSELECTMATTINGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_matting_pic_new, LAYOUT_WALLPAPERDLGSELECTMATTINGPICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_media_edit_config, LAYOUT_WALLPAPERDLGSELECTMEDIAEDITCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_mix, LAYOUT_WALLPAPERDLGSELECTMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_paint_config, LAYOUT_WALLPAPERDLGSELECTPAINTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_ratio, LAYOUT_WALLPAPERDLGSELECTRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_resolution, LAYOUT_WALLPAPERDLGSELECTRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_shape, LAYOUT_WALLPAPERDLGSELECTSHAPE);
    // This is the last entry whose number, 50, is matched inside getDataBinder's own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_shape_color, LAYOUT_WALLPAPERDLGSELECTSHAPECOLOR);
    // Trace for 51: R.layout.wallpaper_dlg_select_swing_config yields 51. getDataBinder finds no
    // case for 51, so its default branch calls internalGetViewDataBinding0 with 51 and the tag
    // already read, and that method's first case builds the binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_select_swing_config, LAYOUT_WALLPAPERDLGSELECTSWINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dlg_wallpaper_effect_layer, LAYOUT_WALLPAPERDLGWALLPAPEREFFECTLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_bound_list, LAYOUT_WALLPAPERFRGBOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_canvas, LAYOUT_WALLPAPERFRGCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_effect_anim, LAYOUT_WALLPAPERFRGEFFECTANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_effect_blend, LAYOUT_WALLPAPERFRGEFFECTBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_effect_material, LAYOUT_WALLPAPERFRGEFFECTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_font_my_style, LAYOUT_WALLPAPERFRGFONTMYSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_font_style, LAYOUT_WALLPAPERFRGFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_font_style_tag, LAYOUT_WALLPAPERFRGFONTSTYLETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_font_txtimg_style, LAYOUT_WALLPAPERFRGFONTTXTIMGSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_import_draft, LAYOUT_WALLPAPERFRGIMPORTDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_import_psd, LAYOUT_WALLPAPERFRGIMPORTPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_frg_material, LAYOUT_WALLPAPERFRGMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_anim_effect_param, LAYOUT_WALLPAPERITEMANIMEFFECTPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_anim_effect_param_drop, LAYOUT_WALLPAPERITEMANIMEFFECTPARAMDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_anim_effect_param_mask, LAYOUT_WALLPAPERITEMANIMEFFECTPARAMMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_anim_effect_param_radio, LAYOUT_WALLPAPERITEMANIMEFFECTPARAMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_anim_effect_param_with_double_type, LAYOUT_WALLPAPERITEMANIMEFFECTPARAMWITHDOUBLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_background, LAYOUT_WALLPAPERITEMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_blend, LAYOUT_WALLPAPERITEMBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_bound, LAYOUT_WALLPAPERITEMBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_canvas_color, LAYOUT_WALLPAPERITEMCANVASCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_depth_img_type, LAYOUT_WALLPAPERITEMDEPTHIMGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_depth_type_page, LAYOUT_WALLPAPERITEMDEPTHTYPEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_distortion_group, LAYOUT_WALLPAPERITEMDISTORTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_effect_res, LAYOUT_WALLPAPERITEMEFFECTRES);
    // R.layout.wallpaper_item_filter yields 78. It takes the same route through the default branch
    // as every number from 51 up, and it matches case 78 in the helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_filter, LAYOUT_WALLPAPERITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_font_control, LAYOUT_WALLPAPERITEMFONTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_group_layer, LAYOUT_WALLPAPERITEMGROUPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_layer_effect, LAYOUT_WALLPAPERITEMLAYEREFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_mask_shape, LAYOUT_WALLPAPERITEMMASKSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_material, LAYOUT_WALLPAPERITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_media_edit_effect, LAYOUT_WALLPAPERITEMMEDIAEDITEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_menu, LAYOUT_WALLPAPERITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_particle, LAYOUT_WALLPAPERITEMPARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item_shape_color, LAYOUT_WALLPAPERITEMSHAPECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_pop_layer_effects, LAYOUT_WALLPAPERPOPLAYEREFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_alpha_keyframe, LAYOUT_WALLPAPERVIEWALPHAKEYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_distortion_keyframe_edit, LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_distortion_keyframe_init, LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_effect, LAYOUT_WALLPAPERVIEWEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_group_layer, LAYOUT_WALLPAPERVIEWGROUPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_keyframe_curve, LAYOUT_WALLPAPERVIEWKEYFRAMECURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_offset_keyframe, LAYOUT_WALLPAPERVIEWOFFSETKEYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_rotation_keyframe, LAYOUT_WALLPAPERVIEWROTATIONKEYFRAME);
    // This is the ninety-seventh and last put. Each put uses a different constant, so each number
    // from 1 to 97 is the value of exactly one key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_view_scale_keyframe, LAYOUT_WALLPAPERVIEWSCALEKEYFRAME);
  }

  /**
   * Builds the binding for a single root view in three steps. The resource id is turned into an
   * internal number via INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked for null.
   * Finally a switch compares that tag with the one string expected for the layout and calls that
   * binding's constructor with the component and view. It returns null when the resource id is not
   * one of this module's layouts. For a known layout, a null tag throws RuntimeException and any
   * other wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Reads 0 for any id absent from the table, such as a layout resource from another module or
    // an arbitrary int like -1. That 0 is what the next test rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 97 can come back from the table, so passing this test means the layout
    // belongs to this class. When the test fails, the tag read is skipped entirely, so an untagged
    // view of a foreign layout yields null instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by every case. It is also passed to the helper method
      // as a parameter, so the helper never reads the view again.
      final Object tag = view.getTag();
      // Because this check runs before the switch, a null tag is always reported with this message
      // and exception type. It is never reported as a tag mismatch naming a specific layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds cases for numbers 1 to 50 only. Every other positive number from the
      // lookup falls to default and the helper, which spreads the 97 cases over two methods.
      switch(localizedLayoutId) {
        // Case 1 shows the pattern every case repeats. It has one exact tag string and one binding
        // class, and when the tag differs it throws with the received tag.
        case  LAYOUT_WALLPAPERACTGUIDE: {
          // equals is called on the literal, so a tag object that is not a String simply compares
          // false and leads to the throw. The string must match character for character, including
          // the layout/ prefix and the _0 suffix.
          if ("layout/wallpaper_act_guide_0".equals(tag)) {
            return new WallpaperActGuideBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, that is, its toString. This shows what the view carried, for example
          // when other code has called setTag on the root view.
          throw new IllegalArgumentException("The tag for wallpaper_act_guide is invalid. Received: " + tag);
        }
        // Number 2 comes from R.layout.wallpaper_act_main. As in every case here, the binding
        // class name is the layout name in camel case followed by BindingImpl.
        case  LAYOUT_WALLPAPERACTMAIN: {
          if ("layout/wallpaper_act_main_0".equals(tag)) {
            return new WallpaperActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERACTMATISSE: {
          if ("layout/wallpaper_act_matisse_0".equals(tag)) {
            return new WallpaperActMatisseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_act_matisse is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERACTMOV: {
          if ("layout/wallpaper_act_mov_0".equals(tag)) {
            return new WallpaperActMovBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_act_mov is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERACTSELECTPIC: {
          if ("layout/wallpaper_act_select_pic_0".equals(tag)) {
            return new WallpaperActSelectPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_act_select_pic is invalid. Received: " + tag);
        }
        // Number 6 is the only name in this switch spelled with dialog where its neighbours use
        // dlg. Its resource key, tag string and binding class keep that spelling.
        case  LAYOUT_WALLPAPERDIALOGCOMPOSEWAITING: {
          if ("layout/wallpaper_dialog_compose_waiting_0".equals(tag)) {
            return new WallpaperDialogComposeWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dialog_compose_waiting is invalid. Received: " + tag);
        }
        // Numbers 7 and 8 share the wallpaper_dlg_bound stem. equals needs a full match, so a view
        // tagged for the _edit layout fails here and one tagged for this layout fails in case 8.
        case  LAYOUT_WALLPAPERDLGBOUND: {
          if ("layout/wallpaper_dlg_bound_0".equals(tag)) {
            return new WallpaperDlgBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_bound is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGBOUNDEDIT: {
          if ("layout/wallpaper_dlg_bound_edit_0".equals(tag)) {
            return new WallpaperDlgBoundEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_bound_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGCOLORCURVE: {
          if ("layout/wallpaper_dlg_color_curve_0".equals(tag)) {
            return new WallpaperDlgColorCurveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_color_curve is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGCOMMONCONFIG: {
          if ("layout/wallpaper_dlg_common_config_0".equals(tag)) {
            return new WallpaperDlgCommonConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_common_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGCONFIRM: {
          if ("layout/wallpaper_dlg_confirm_0".equals(tag)) {
            return new WallpaperDlgConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGEFFECTGUIDE: {
          if ("layout/wallpaper_dlg_effect_guide_0".equals(tag)) {
            return new WallpaperDlgEffectGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_effect_guide is invalid. Received: " + tag);
        }
        // Number 13 comes from R.layout.wallpaper_dlg_font. Its tag is a prefix of the tags
        // checked in cases 14 and 15. Because equals needs a full match, those tags never satisfy
        // this case, nor does this one satisfy theirs.
        case  LAYOUT_WALLPAPERDLGFONT: {
          if ("layout/wallpaper_dlg_font_0".equals(tag)) {
            return new WallpaperDlgFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_font is invalid. Received: " + tag);
        }
        // Numbers 14 and 15 differ only in the fill and pannel parts of their names. Each is
        // reached only through its own resource id, so the tag is checked against that single
        // layout.
        case  LAYOUT_WALLPAPERDLGFONTCOLORFILL: {
          if ("layout/wallpaper_dlg_font_color_fill_0".equals(tag)) {
            return new WallpaperDlgFontColorFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_font_color_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGFONTCOLORPANNEL: {
          if ("layout/wallpaper_dlg_font_color_pannel_0".equals(tag)) {
            return new WallpaperDlgFontColorPannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_font_color_pannel is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGGUIDEPREVIEW: {
          if ("layout/wallpaper_dlg_guide_preview_0".equals(tag)) {
            return new WallpaperDlgGuidePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_guide_preview is invalid. Received: " + tag);
        }
        // Worked case for number 17, from R.layout.wallpaper_dlg_hsl. With tag
        // layout/wallpaper_dlg_hsl_0 this returns WallpaperDlgHslBindingImpl. With tag
        // layout/wallpaper_dlg_font_0 it throws, naming wallpaper_dlg_hsl and printing that
        // received tag.
        case  LAYOUT_WALLPAPERDLGHSL: {
          if ("layout/wallpaper_dlg_hsl_0".equals(tag)) {
            return new WallpaperDlgHslBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_hsl is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGINPUTPX: {
          if ("layout/wallpaper_dlg_input_px_0".equals(tag)) {
            return new WallpaperDlgInputPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_input_px is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGLOCALEFFECT: {
          if ("layout/wallpaper_dlg_local_effect_0".equals(tag)) {
            return new WallpaperDlgLocalEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_local_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGMATERIALSETTING: {
          if ("layout/wallpaper_dlg_material_setting_0".equals(tag)) {
            return new WallpaperDlgMaterialSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_material_setting is invalid. Received: " + tag);
        }
        // Number 21 is the menu layout; number 22 in the next case adds _item. The two tags and
        // binding classes are checked separately, so neither can be bound as the other.
        case  LAYOUT_WALLPAPERDLGMENU: {
          if ("layout/wallpaper_dlg_menu_0".equals(tag)) {
            return new WallpaperDlgMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGMENUITEM: {
          if ("layout/wallpaper_dlg_menu_item_0".equals(tag)) {
            return new WallpaperDlgMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGMERGELAYER: {
          if ("layout/wallpaper_dlg_merge_layer_0".equals(tag)) {
            return new WallpaperDlgMergeLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_merge_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGPARTICLECONFIG: {
          if ("layout/wallpaper_dlg_particle_config_0".equals(tag)) {
            return new WallpaperDlgParticleConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_particle_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGREWARDVIP: {
          if ("layout/wallpaper_dlg_reward_vip_0".equals(tag)) {
            return new WallpaperDlgRewardVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_reward_vip is invalid. Received: " + tag);
        }
        // Numbers 26 and 27 share the select_anim stem, with 27 adding _config. A view inflated
        // from one layout but looked up with the other's resource id reaches the wrong case and
        // throws there.
        case  LAYOUT_WALLPAPERDLGSELECTANIM: {
          if ("layout/wallpaper_dlg_select_anim_0".equals(tag)) {
            return new WallpaperDlgSelectAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTANIMCONFIG: {
          if ("layout/wallpaper_dlg_select_anim_config_0".equals(tag)) {
            return new WallpaperDlgSelectAnimConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_anim_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTBACKGROUND: {
          if ("layout/wallpaper_dlg_select_background_0".equals(tag)) {
            return new WallpaperDlgSelectBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_background is invalid. Received: " + tag);
        }
        // Numbers 29, 30 and 31 all start with wallpaper_dlg_select_color. This case accepts only
        // the bare form followed by _0.
        case  LAYOUT_WALLPAPERDLGSELECTCOLOR: {
          if ("layout/wallpaper_dlg_select_color_0".equals(tag)) {
            return new WallpaperDlgSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_color is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTCOLOREDITEFFECT: {
          if ("layout/wallpaper_dlg_select_color_edit_effect_0".equals(tag)) {
            return new WallpaperDlgSelectColorEditEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_color_edit_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTCOLORMORE: {
          if ("layout/wallpaper_dlg_select_color_more_0".equals(tag)) {
            return new WallpaperDlgSelectColorMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_color_more is invalid. Received: " + tag);
        }
        // Numbers 32 and 33 differ in the config and type parts only. Each case checks its full
        // string, so they never overlap.
        case  LAYOUT_WALLPAPERDLGSELECTDEPTHIMGCONFIG: {
          if ("layout/wallpaper_dlg_select_depth_img_config_0".equals(tag)) {
            return new WallpaperDlgSelectDepthImgConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_depth_img_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTDEPTHIMGTYPE: {
          if ("layout/wallpaper_dlg_select_depth_img_type_0".equals(tag)) {
            return new WallpaperDlgSelectDepthImgTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_depth_img_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTDURATION: {
          if ("layout/wallpaper_dlg_select_duration_0".equals(tag)) {
            return new WallpaperDlgSelectDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_duration is invalid. Received: " + tag);
        }
        // Number 35 is keyed by the layout whose name ends in materia. It is distinct from number
        // 36 in the next case, and each case checks its own spelling, so the two tags cannot stand
        // in for each other.
        case  LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIA: {
          if ("layout/wallpaper_dlg_select_effect_materia_0".equals(tag)) {
            return new WallpaperDlgSelectEffectMateriaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_effect_materia is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTEFFECTMATERIALCONFIG: {
          if ("layout/wallpaper_dlg_select_effect_material_config_0".equals(tag)) {
            return new WallpaperDlgSelectEffectMaterialConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_effect_material_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTFILTER: {
          if ("layout/wallpaper_dlg_select_filter_0".equals(tag)) {
            return new WallpaperDlgSelectFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTKEYFRAMEEFFECT: {
          if ("layout/wallpaper_dlg_select_key_frame_effect_0".equals(tag)) {
            return new WallpaperDlgSelectKeyFrameEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_key_frame_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTLIGHTEFFECT: {
          if ("layout/wallpaper_dlg_select_light_effect_0".equals(tag)) {
            return new WallpaperDlgSelectLightEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_light_effect is invalid. Received: " + tag);
        }
        // Number 40 is the plain select_material layout. It is separate from numbers 35 and 36
        // even though all three names mention material or materia.
        case  LAYOUT_WALLPAPERDLGSELECTMATERIAL: {
          if ("layout/wallpaper_dlg_select_material_0".equals(tag)) {
            return new WallpaperDlgSelectMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_material is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTMATTINGCOLOR: {
          if ("layout/wallpaper_dlg_select_matting_color_0".equals(tag)) {
            return new WallpaperDlgSelectMattingColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_matting_color is invalid. Received: " + tag);
        }
        // Numbers 42 and 43 share the matting_pic stem, with 43 adding _new before the _0 suffix.
        // Only an exact tag reaches either constructor.
        case  LAYOUT_WALLPAPERDLGSELECTMATTINGPIC: {
          if ("layout/wallpaper_dlg_select_matting_pic_0".equals(tag)) {
            return new WallpaperDlgSelectMattingPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_matting_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTMATTINGPICNEW: {
          if ("layout/wallpaper_dlg_select_matting_pic_new_0".equals(tag)) {
            return new WallpaperDlgSelectMattingPicNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_matting_pic_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTMEDIAEDITCONFIG: {
          if ("layout/wallpaper_dlg_select_media_edit_config_0".equals(tag)) {
            return new WallpaperDlgSelectMediaEditConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_media_edit_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTMIX: {
          if ("layout/wallpaper_dlg_select_mix_0".equals(tag)) {
            return new WallpaperDlgSelectMixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTPAINTCONFIG: {
          if ("layout/wallpaper_dlg_select_paint_config_0".equals(tag)) {
            return new WallpaperDlgSelectPaintConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_paint_config is invalid. Received: " + tag);
        }
        // Numbers 47 and 48, for ratio and resolution, are neighbouring cases with independent
        // tags and binding classes.
        case  LAYOUT_WALLPAPERDLGSELECTRATIO: {
          if ("layout/wallpaper_dlg_select_ratio_0".equals(tag)) {
            return new WallpaperDlgSelectRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTRESOLUTION: {
          if ("layout/wallpaper_dlg_select_resolution_0".equals(tag)) {
            return new WallpaperDlgSelectResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDLGSELECTSHAPE: {
          if ("layout/wallpaper_dlg_select_shape_0".equals(tag)) {
            return new WallpaperDlgSelectShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_shape is invalid. Received: " + tag);
        }
        // Number 50 is the last case in this switch. Its tag differs from case 49's only by the
        // _color part before _0.
        case  LAYOUT_WALLPAPERDLGSELECTSHAPECOLOR: {
          if ("layout/wallpaper_dlg_select_shape_color_0".equals(tag)) {
            return new WallpaperDlgSelectShapeColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dlg_select_shape_color is invalid. Received: " + tag);
        }
        // Any positive number without a case above comes here. The helper receives the same
        // component, the same view and the tag already known to be non-null.
        default:
          // Layouts 51 and above are handled by the second lookup table
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the lookup gave 0, meaning the resource id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. A positive number either returns or throws inside a case, or goes
    // on to the helper through default.
    return null;
  }

  /**
   * This is the second half of getDataBinder's dispatch. It takes the internal number (51 to 97
   * with the current tables) and the tag already checked for null, then follows the same
   * compare-then-construct-or-throw pattern. It never reads INTERNAL_LAYOUT_ID_LOOKUP or the
   * view's tag itself, so it relies on its caller having done both.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch has no default. A number without a case drops out of the switch to the null
    // return at the end.
    switch(internalId) {
      // Number 51 is reached from R.layout.wallpaper_dlg_select_swing_config through
      // getDataBinder's default branch, with the tag passed in as a parameter.
      case  LAYOUT_WALLPAPERDLGSELECTSWINGCONFIG: {
        if ("layout/wallpaper_dlg_select_swing_config_0".equals(tag)) {
          return new WallpaperDlgSelectSwingConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_dlg_select_swing_config is invalid. Received: " + tag);
      }
      // Number 52's name contains wallpaper twice, and the tag string and binding class repeat it
      // exactly as the resource name does.
      case  LAYOUT_WALLPAPERDLGWALLPAPEREFFECTLAYER: {
        if ("layout/wallpaper_dlg_wallpaper_effect_layer_0".equals(tag)) {
          return new WallpaperDlgWallpaperEffectLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_dlg_wallpaper_effect_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGBOUNDLIST: {
        if ("layout/wallpaper_frg_bound_list_0".equals(tag)) {
          return new WallpaperFrgBoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_bound_list is invalid. Received: " + tag);
      }
      // Number 54 comes from R.layout.wallpaper_frg_canvas. It is compared against the tag the
      // caller read, not against a fresh getTag call.
      case  LAYOUT_WALLPAPERFRGCANVAS: {
        if ("layout/wallpaper_frg_canvas_0".equals(tag)) {
          return new WallpaperFrgCanvasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_canvas is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGEFFECTANIM: {
        if ("layout/wallpaper_frg_effect_anim_0".equals(tag)) {
          return new WallpaperFrgEffectAnimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_effect_anim is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGEFFECTBLEND: {
        if ("layout/wallpaper_frg_effect_blend_0".equals(tag)) {
          return new WallpaperFrgEffectBlendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_effect_blend is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGEFFECTMATERIAL: {
        if ("layout/wallpaper_frg_effect_material_0".equals(tag)) {
          return new WallpaperFrgEffectMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_effect_material is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGFONTMYSTYLE: {
        if ("layout/wallpaper_frg_font_my_style_0".equals(tag)) {
          return new WallpaperFrgFontMyStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_font_my_style is invalid. Received: " + tag);
      }
      // Numbers 59 and 60 share the font_style stem, with 60 adding _tag. This case accepts only
      // the shorter form.
      case  LAYOUT_WALLPAPERFRGFONTSTYLE: {
        if ("layout/wallpaper_frg_font_style_0".equals(tag)) {
          return new WallpaperFrgFontStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_font_style is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGFONTSTYLETAG: {
        if ("layout/wallpaper_frg_font_style_tag_0".equals(tag)) {
          return new WallpaperFrgFontStyleTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_font_style_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGFONTTXTIMGSTYLE: {
        if ("layout/wallpaper_frg_font_txtimg_style_0".equals(tag)) {
          return new WallpaperFrgFontTxtimgStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_font_txtimg_style is invalid. Received: " + tag);
      }
      // Numbers 62 and 63, for import_draft and import_psd, are independent cases. A view tagged
      // for one layout but looked up with the other's id throws here.
      case  LAYOUT_WALLPAPERFRGIMPORTDRAFT: {
        if ("layout/wallpaper_frg_import_draft_0".equals(tag)) {
          return new WallpaperFrgImportDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_import_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGIMPORTPSD: {
        if ("layout/wallpaper_frg_import_psd_0".equals(tag)) {
          return new WallpaperFrgImportPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_import_psd is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERFRGMATERIAL: {
        if ("layout/wallpaper_frg_material_0".equals(tag)) {
          return new WallpaperFrgMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_frg_material is invalid. Received: " + tag);
      }
      // Numbers 65 to 69 share the wallpaper_item_anim_effect_param stem. This case accepts only
      // the bare stem followed by _0, so a view from one of the suffixed layouts that reaches it
      // throws.
      case  LAYOUT_WALLPAPERITEMANIMEFFECTPARAM: {
        if ("layout/wallpaper_item_anim_effect_param_0".equals(tag)) {
          return new WallpaperItemAnimEffectParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_anim_effect_param is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMANIMEFFECTPARAMDROP: {
        if ("layout/wallpaper_item_anim_effect_param_drop_0".equals(tag)) {
          return new WallpaperItemAnimEffectParamDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_anim_effect_param_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMANIMEFFECTPARAMMASK: {
        if ("layout/wallpaper_item_anim_effect_param_mask_0".equals(tag)) {
          return new WallpaperItemAnimEffectParamMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_anim_effect_param_mask is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMANIMEFFECTPARAMRADIO: {
        if ("layout/wallpaper_item_anim_effect_param_radio_0".equals(tag)) {
          return new WallpaperItemAnimEffectParamRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_anim_effect_param_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMANIMEFFECTPARAMWITHDOUBLETYPE: {
        if ("layout/wallpaper_item_anim_effect_param_with_double_type_0".equals(tag)) {
          return new WallpaperItemAnimEffectParamWithDoubleTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_anim_effect_param_with_double_type is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMBACKGROUND: {
        if ("layout/wallpaper_item_background_0".equals(tag)) {
          return new WallpaperItemBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_background is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMBLEND: {
        if ("layout/wallpaper_item_blend_0".equals(tag)) {
          return new WallpaperItemBlendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_blend is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMBOUND: {
        if ("layout/wallpaper_item_bound_0".equals(tag)) {
          return new WallpaperItemBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_bound is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMCANVASCOLOR: {
        if ("layout/wallpaper_item_canvas_color_0".equals(tag)) {
          return new WallpaperItemCanvasColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_canvas_color is invalid. Received: " + tag);
      }
      // Numbers 74 and 75 differ in word order and ending (depth_img_type against
      // depth_type_page). Each tag must be copied exactly from its resource name.
      case  LAYOUT_WALLPAPERITEMDEPTHIMGTYPE: {
        if ("layout/wallpaper_item_depth_img_type_0".equals(tag)) {
          return new WallpaperItemDepthImgTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_depth_img_type is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMDEPTHTYPEPAGE: {
        if ("layout/wallpaper_item_depth_type_page_0".equals(tag)) {
          return new WallpaperItemDepthTypePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_depth_type_page is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMDISTORTIONGROUP: {
        if ("layout/wallpaper_item_distortion_group_0".equals(tag)) {
          return new WallpaperItemDistortionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_distortion_group is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMEFFECTRES: {
        if ("layout/wallpaper_item_effect_res_0".equals(tag)) {
          return new WallpaperItemEffectResBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_effect_res is invalid. Received: " + tag);
      }
      // Worked case for number 78, from R.layout.wallpaper_item_filter. Tag
      // layout/wallpaper_item_filter_0 returns WallpaperItemFilterBindingImpl; any other tag
      // throws IllegalArgumentException naming wallpaper_item_filter.
      case  LAYOUT_WALLPAPERITEMFILTER: {
        if ("layout/wallpaper_item_filter_0".equals(tag)) {
          return new WallpaperItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMFONTCONTROL: {
        if ("layout/wallpaper_item_font_control_0".equals(tag)) {
          return new WallpaperItemFontControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_font_control is invalid. Received: " + tag);
      }
      // Number 80 shares group_layer with case 93 for wallpaper_view_group_layer. The item and
      // view parts keep the two tag strings distinct.
      case  LAYOUT_WALLPAPERITEMGROUPLAYER: {
        if ("layout/wallpaper_item_group_layer_0".equals(tag)) {
          return new WallpaperItemGroupLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_group_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMLAYEREFFECT: {
        if ("layout/wallpaper_item_layer_effect_0".equals(tag)) {
          return new WallpaperItemLayerEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_layer_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMMASKSHAPE: {
        if ("layout/wallpaper_item_mask_shape_0".equals(tag)) {
          return new WallpaperItemMaskShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_mask_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMMATERIAL: {
        if ("layout/wallpaper_item_material_0".equals(tag)) {
          return new WallpaperItemMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_material is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMMEDIAEDITEFFECT: {
        if ("layout/wallpaper_item_media_edit_effect_0".equals(tag)) {
          return new WallpaperItemMediaEditEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_media_edit_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMMENU: {
        if ("layout/wallpaper_item_menu_0".equals(tag)) {
          return new WallpaperItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMPARTICLE: {
        if ("layout/wallpaper_item_particle_0".equals(tag)) {
          return new WallpaperItemParticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_particle is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERITEMSHAPECOLOR: {
        if ("layout/wallpaper_item_shape_color_0".equals(tag)) {
          return new WallpaperItemShapeColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_item_shape_color is invalid. Received: " + tag);
      }
      // Number 88 is the only layout name here with the pop part. Its tag and binding class follow
      // the same pattern as the rest.
      case  LAYOUT_WALLPAPERPOPLAYEREFFECTS: {
        if ("layout/wallpaper_pop_layer_effects_0".equals(tag)) {
          return new WallpaperPopLayerEffectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_pop_layer_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWALPHAKEYFRAME: {
        if ("layout/wallpaper_view_alpha_keyframe_0".equals(tag)) {
          return new WallpaperViewAlphaKeyframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_alpha_keyframe is invalid. Received: " + tag);
      }
      // Numbers 90 and 91 are the distortion keyframe layouts ending in edit and init. Both end in
      // _0 after their own suffix, and each is matched separately.
      case  LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEEDIT: {
        if ("layout/wallpaper_view_distortion_keyframe_edit_0".equals(tag)) {
          return new WallpaperViewDistortionKeyframeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_distortion_keyframe_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWDISTORTIONKEYFRAMEINIT: {
        if ("layout/wallpaper_view_distortion_keyframe_init_0".equals(tag)) {
          return new WallpaperViewDistortionKeyframeInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_distortion_keyframe_init is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWEFFECT: {
        if ("layout/wallpaper_view_effect_0".equals(tag)) {
          return new WallpaperViewEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWGROUPLAYER: {
        if ("layout/wallpaper_view_group_layer_0".equals(tag)) {
          return new WallpaperViewGroupLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_group_layer is invalid. Received: " + tag);
      }
      // Number 94 is keyframe_curve. Its tag does not share a prefix with the alpha, offset,
      // rotation or scale keyframe tags, which all begin with wallpaper_view_ and then their own
      // word.
      case  LAYOUT_WALLPAPERVIEWKEYFRAMECURVE: {
        if ("layout/wallpaper_view_keyframe_curve_0".equals(tag)) {
          return new WallpaperViewKeyframeCurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_keyframe_curve is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWOFFSETKEYFRAME: {
        if ("layout/wallpaper_view_offset_keyframe_0".equals(tag)) {
          return new WallpaperViewOffsetKeyframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_offset_keyframe is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERVIEWROTATIONKEYFRAME: {
        if ("layout/wallpaper_view_rotation_keyframe_0".equals(tag)) {
          return new WallpaperViewRotationKeyframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_rotation_keyframe is invalid. Received: " + tag);
      }
      // Number 97 is the last case and the highest number the lookup can produce.
      case  LAYOUT_WALLPAPERVIEWSCALEKEYFRAME: {
        if ("layout/wallpaper_view_scale_keyframe_0".equals(tag)) {
          return new WallpaperViewScaleKeyframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_view_scale_keyframe is invalid. Received: " + tag);
      }
    }
    // No current number arrives here. Every value from 51 to 97 has a case above, and values 1 to
    // 50 are matched in getDataBinder. A constant added without a case here would make
    // getDataBinder return null for a layout it had accepted.
    return null;
  }

  /**
   * This overload is for a layout whose binding spans several root views. It returns null for a
   * null or empty array and for an id this module does not own. For an owned id it only checks
   * that the first view has a tag and throws if not. It has no switch, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can never index an empty array or dereference a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same "0 means unknown" rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that did not throw above, including owned layouts whose first view
    // has a tag.
    return null;
  }

  /**
   * Does the reverse of the switch's tag checks: given a tag string, it returns the R.layout id
   * whose binding expects that tag, or 0 for null or an unknown tag. For example,
   * layout/wallpaper_dlg_hsl_0 gives R.layout.wallpaper_dlg_hsl, which getDataBinder then maps to
   * 17. The result is a resource id, not an internal number.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup. It gives the same 0 as an unknown tag, and it does not touch
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static block, so all 97 entries are present
    // before this get returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a missing value would throw NullPointerException.
    // Returning 0 follows the same not-found convention as the SparseIntArray lookups.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable id to its name through InnerBrLookup. Ids 0 to 21 are known: for example,
   * 19 gives viewModel and 0 gives _all. Any other id gives null, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block. SparseArray.get returns null
    // for a key it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, creating one new instance of each on
   * every call. The AndroidX base adapters mapper comes first, then eight others. Nothing is
   * cached here, so a caller that wants the same instances must keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine add calls below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is written with its fully qualified name because every module's mapper has the
    // same simple name, DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list keeps the order of these add calls; the method does no sorting and no
    // de-duplication.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.engine.avu.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.simple_music_selector.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built on first use by convertBrIdToString. Java
   * initializes a nested class only when it is first accessed, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Key 0 is _all, and keys 1 to 21 hold the remaining names in alphabetical order. 22 is the
     * starting capacity and equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // _all at 0 is the data binding id that stands for all variables at once, so a lookup for 0
      // returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "channel");
      sKeys.put(3, "contentStr");
      sKeys.put(4, "curMode");
      sKeys.put(5, "dialog");
      sKeys.put(6, "editMode");
      sKeys.put(7, "effectId");
      sKeys.put(8, "engineViewModel");
      // Key 9 is initRadio and key 10 is isDefaultParamValue. A binding that refers to a variable
      // by its BR number is translated back to the name through keys like these.
      sKeys.put(9, "initRadio");
      sKeys.put(10, "isDefaultParamValue");
      sKeys.put(11, "layer");
      sKeys.put(12, "leftBtnStr");
      sKeys.put(13, "mainViewModel");
      sKeys.put(14, "mode");
      sKeys.put(15, "model");
      sKeys.put(16, "param");
      sKeys.put(17, "rightBtnStr");
      sKeys.put(18, "titleStr");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
      // Key 21 is the last one. Ids from 22 up, and negative ids, return null from
      // convertBrIdToString.
      sKeys.put(21, "wallpaperViewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag each switch case expects. Like
   * InnerBrLookup, it is initialized only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 97 entries, one per layout constant. Keys are compared with String equals and
     * hashCode, so a tag must match exactly, with the layout/ prefix and the _0 suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Each key is the same literal its switch case compares against. If the two drifted apart,
      // getLayoutId would return an id whose binding getDataBinder then refuses with
      // IllegalArgumentException. The fully qualified R here is the same class the outer static
      // block names unqualified.
      sKeys.put("layout/wallpaper_act_guide_0", com.brareto.wallpaper.R.layout.wallpaper_act_guide);
      sKeys.put("layout/wallpaper_act_main_0", com.brareto.wallpaper.R.layout.wallpaper_act_main);
      sKeys.put("layout/wallpaper_act_matisse_0", com.brareto.wallpaper.R.layout.wallpaper_act_matisse);
      sKeys.put("layout/wallpaper_act_mov_0", com.brareto.wallpaper.R.layout.wallpaper_act_mov);
      sKeys.put("layout/wallpaper_act_select_pic_0", com.brareto.wallpaper.R.layout.wallpaper_act_select_pic);
      sKeys.put("layout/wallpaper_dialog_compose_waiting_0", com.brareto.wallpaper.R.layout.wallpaper_dialog_compose_waiting);
      sKeys.put("layout/wallpaper_dlg_bound_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_bound);
      sKeys.put("layout/wallpaper_dlg_bound_edit_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_bound_edit);
      sKeys.put("layout/wallpaper_dlg_color_curve_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_color_curve);
      sKeys.put("layout/wallpaper_dlg_common_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_common_config);
      sKeys.put("layout/wallpaper_dlg_confirm_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_confirm);
      sKeys.put("layout/wallpaper_dlg_effect_guide_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_effect_guide);
      sKeys.put("layout/wallpaper_dlg_font_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_font);
      sKeys.put("layout/wallpaper_dlg_font_color_fill_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_font_color_fill);
      sKeys.put("layout/wallpaper_dlg_font_color_pannel_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_font_color_pannel);
      sKeys.put("layout/wallpaper_dlg_guide_preview_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_guide_preview);
      sKeys.put("layout/wallpaper_dlg_hsl_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_hsl);
      sKeys.put("layout/wallpaper_dlg_input_px_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_input_px);
      sKeys.put("layout/wallpaper_dlg_local_effect_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_local_effect);
      sKeys.put("layout/wallpaper_dlg_material_setting_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_material_setting);
      sKeys.put("layout/wallpaper_dlg_menu_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_menu);
      sKeys.put("layout/wallpaper_dlg_menu_item_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_menu_item);
      sKeys.put("layout/wallpaper_dlg_merge_layer_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_merge_layer);
      sKeys.put("layout/wallpaper_dlg_particle_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_particle_config);
      sKeys.put("layout/wallpaper_dlg_reward_vip_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_reward_vip);
      sKeys.put("layout/wallpaper_dlg_select_anim_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_anim);
      sKeys.put("layout/wallpaper_dlg_select_anim_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_anim_config);
      sKeys.put("layout/wallpaper_dlg_select_background_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_background);
      sKeys.put("layout/wallpaper_dlg_select_color_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_color);
      sKeys.put("layout/wallpaper_dlg_select_color_edit_effect_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_color_edit_effect);
      sKeys.put("layout/wallpaper_dlg_select_color_more_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_color_more);
      sKeys.put("layout/wallpaper_dlg_select_depth_img_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_depth_img_config);
      sKeys.put("layout/wallpaper_dlg_select_depth_img_type_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_depth_img_type);
      sKeys.put("layout/wallpaper_dlg_select_duration_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_duration);
      sKeys.put("layout/wallpaper_dlg_select_effect_materia_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_effect_materia);
      sKeys.put("layout/wallpaper_dlg_select_effect_material_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_effect_material_config);
      sKeys.put("layout/wallpaper_dlg_select_filter_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_filter);
      sKeys.put("layout/wallpaper_dlg_select_key_frame_effect_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_key_frame_effect);
      sKeys.put("layout/wallpaper_dlg_select_light_effect_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_light_effect);
      sKeys.put("layout/wallpaper_dlg_select_material_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_material);
      sKeys.put("layout/wallpaper_dlg_select_matting_color_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_matting_color);
      sKeys.put("layout/wallpaper_dlg_select_matting_pic_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_matting_pic);
      sKeys.put("layout/wallpaper_dlg_select_matting_pic_new_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_matting_pic_new);
      sKeys.put("layout/wallpaper_dlg_select_media_edit_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_media_edit_config);
      sKeys.put("layout/wallpaper_dlg_select_mix_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_mix);
      sKeys.put("layout/wallpaper_dlg_select_paint_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_paint_config);
      sKeys.put("layout/wallpaper_dlg_select_ratio_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_ratio);
      sKeys.put("layout/wallpaper_dlg_select_resolution_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_resolution);
      sKeys.put("layout/wallpaper_dlg_select_shape_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_shape);
      sKeys.put("layout/wallpaper_dlg_select_shape_color_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_shape_color);
      // From this entry on, the values are the resource ids whose internal numbers (51 and up) are
      // matched in internalGetViewDataBinding0. This table itself is not split.
      sKeys.put("layout/wallpaper_dlg_select_swing_config_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_select_swing_config);
      sKeys.put("layout/wallpaper_dlg_wallpaper_effect_layer_0", com.brareto.wallpaper.R.layout.wallpaper_dlg_wallpaper_effect_layer);
      sKeys.put("layout/wallpaper_frg_bound_list_0", com.brareto.wallpaper.R.layout.wallpaper_frg_bound_list);
      sKeys.put("layout/wallpaper_frg_canvas_0", com.brareto.wallpaper.R.layout.wallpaper_frg_canvas);
      sKeys.put("layout/wallpaper_frg_effect_anim_0", com.brareto.wallpaper.R.layout.wallpaper_frg_effect_anim);
      sKeys.put("layout/wallpaper_frg_effect_blend_0", com.brareto.wallpaper.R.layout.wallpaper_frg_effect_blend);
      sKeys.put("layout/wallpaper_frg_effect_material_0", com.brareto.wallpaper.R.layout.wallpaper_frg_effect_material);
      sKeys.put("layout/wallpaper_frg_font_my_style_0", com.brareto.wallpaper.R.layout.wallpaper_frg_font_my_style);
      sKeys.put("layout/wallpaper_frg_font_style_0", com.brareto.wallpaper.R.layout.wallpaper_frg_font_style);
      sKeys.put("layout/wallpaper_frg_font_style_tag_0", com.brareto.wallpaper.R.layout.wallpaper_frg_font_style_tag);
      sKeys.put("layout/wallpaper_frg_font_txtimg_style_0", com.brareto.wallpaper.R.layout.wallpaper_frg_font_txtimg_style);
      sKeys.put("layout/wallpaper_frg_import_draft_0", com.brareto.wallpaper.R.layout.wallpaper_frg_import_draft);
      sKeys.put("layout/wallpaper_frg_import_psd_0", com.brareto.wallpaper.R.layout.wallpaper_frg_import_psd);
      sKeys.put("layout/wallpaper_frg_material_0", com.brareto.wallpaper.R.layout.wallpaper_frg_material);
      sKeys.put("layout/wallpaper_item_anim_effect_param_0", com.brareto.wallpaper.R.layout.wallpaper_item_anim_effect_param);
      sKeys.put("layout/wallpaper_item_anim_effect_param_drop_0", com.brareto.wallpaper.R.layout.wallpaper_item_anim_effect_param_drop);
      sKeys.put("layout/wallpaper_item_anim_effect_param_mask_0", com.brareto.wallpaper.R.layout.wallpaper_item_anim_effect_param_mask);
      sKeys.put("layout/wallpaper_item_anim_effect_param_radio_0", com.brareto.wallpaper.R.layout.wallpaper_item_anim_effect_param_radio);
      sKeys.put("layout/wallpaper_item_anim_effect_param_with_double_type_0", com.brareto.wallpaper.R.layout.wallpaper_item_anim_effect_param_with_double_type);
      sKeys.put("layout/wallpaper_item_background_0", com.brareto.wallpaper.R.layout.wallpaper_item_background);
      sKeys.put("layout/wallpaper_item_blend_0", com.brareto.wallpaper.R.layout.wallpaper_item_blend);
      sKeys.put("layout/wallpaper_item_bound_0", com.brareto.wallpaper.R.layout.wallpaper_item_bound);
      sKeys.put("layout/wallpaper_item_canvas_color_0", com.brareto.wallpaper.R.layout.wallpaper_item_canvas_color);
      sKeys.put("layout/wallpaper_item_depth_img_type_0", com.brareto.wallpaper.R.layout.wallpaper_item_depth_img_type);
      sKeys.put("layout/wallpaper_item_depth_type_page_0", com.brareto.wallpaper.R.layout.wallpaper_item_depth_type_page);
      sKeys.put("layout/wallpaper_item_distortion_group_0", com.brareto.wallpaper.R.layout.wallpaper_item_distortion_group);
      sKeys.put("layout/wallpaper_item_effect_res_0", com.brareto.wallpaper.R.layout.wallpaper_item_effect_res);
      sKeys.put("layout/wallpaper_item_filter_0", com.brareto.wallpaper.R.layout.wallpaper_item_filter);
      sKeys.put("layout/wallpaper_item_font_control_0", com.brareto.wallpaper.R.layout.wallpaper_item_font_control);
      sKeys.put("layout/wallpaper_item_group_layer_0", com.brareto.wallpaper.R.layout.wallpaper_item_group_layer);
      sKeys.put("layout/wallpaper_item_layer_effect_0", com.brareto.wallpaper.R.layout.wallpaper_item_layer_effect);
      sKeys.put("layout/wallpaper_item_mask_shape_0", com.brareto.wallpaper.R.layout.wallpaper_item_mask_shape);
      sKeys.put("layout/wallpaper_item_material_0", com.brareto.wallpaper.R.layout.wallpaper_item_material);
      sKeys.put("layout/wallpaper_item_media_edit_effect_0", com.brareto.wallpaper.R.layout.wallpaper_item_media_edit_effect);
      sKeys.put("layout/wallpaper_item_menu_0", com.brareto.wallpaper.R.layout.wallpaper_item_menu);
      sKeys.put("layout/wallpaper_item_particle_0", com.brareto.wallpaper.R.layout.wallpaper_item_particle);
      sKeys.put("layout/wallpaper_item_shape_color_0", com.brareto.wallpaper.R.layout.wallpaper_item_shape_color);
      sKeys.put("layout/wallpaper_pop_layer_effects_0", com.brareto.wallpaper.R.layout.wallpaper_pop_layer_effects);
      sKeys.put("layout/wallpaper_view_alpha_keyframe_0", com.brareto.wallpaper.R.layout.wallpaper_view_alpha_keyframe);
      sKeys.put("layout/wallpaper_view_distortion_keyframe_edit_0", com.brareto.wallpaper.R.layout.wallpaper_view_distortion_keyframe_edit);
      sKeys.put("layout/wallpaper_view_distortion_keyframe_init_0", com.brareto.wallpaper.R.layout.wallpaper_view_distortion_keyframe_init);
      sKeys.put("layout/wallpaper_view_effect_0", com.brareto.wallpaper.R.layout.wallpaper_view_effect);
      sKeys.put("layout/wallpaper_view_group_layer_0", com.brareto.wallpaper.R.layout.wallpaper_view_group_layer);
      sKeys.put("layout/wallpaper_view_keyframe_curve_0", com.brareto.wallpaper.R.layout.wallpaper_view_keyframe_curve);
      sKeys.put("layout/wallpaper_view_offset_keyframe_0", com.brareto.wallpaper.R.layout.wallpaper_view_offset_keyframe);
      sKeys.put("layout/wallpaper_view_rotation_keyframe_0", com.brareto.wallpaper.R.layout.wallpaper_view_rotation_keyframe);
      // This is the last of the 97 entries. The values are resource ids, so passing one back to
      // getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP again, in this case to 97.
      sKeys.put("layout/wallpaper_view_scale_keyframe_0", com.brareto.wallpaper.R.layout.wallpaper_view_scale_keyframe);
    }
  }
}
