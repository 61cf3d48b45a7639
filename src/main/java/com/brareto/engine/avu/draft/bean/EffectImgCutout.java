/*
 * Image cutout effect whose type and GL effect type are both 5014.
 */
package com.brareto.engine.avu.draft.bean;

public class EffectImgCutout extends EffectCustBean {
    public String elementPicSource;
    public String cutoutImgPath;
    public ECustParam param;

    public EffectImgCutout() {
        super(5014,
                5014);
    }
}
