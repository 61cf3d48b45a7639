/*
 * Effect that carries a second, GL effect type and a list of named editable parameters. Clone
 * copies paramList entry by entry through ECustParam.clone, while effectCustBeans stays shared.
 * getParamByName returns the first parameter whose name matches.
 */
package com.brareto.engine.avu.draft.bean;

import java.util.ArrayList;
import java.util.List;

public class EffectCustBean extends EffectBase {

    public List<ECustParam> paramList;
    public int glEffectType;
    public List<EffectBase> effectCustBeans;
    public String composeName;

    public EffectCustBean(int type, int glEffectType) {
        super(type);
        this.glEffectType = glEffectType;
    }


    @Override
    public EffectCustBean clone() {
        EffectCustBean effectCustBean = (EffectCustBean) super.clone();

        if (paramList != null) {
            effectCustBean.paramList = new ArrayList<>();
            for (ECustParam para : paramList) {
                effectCustBean.paramList.add(para.clone());
            }
        }
        return effectCustBean;
    }


    /**
     * 根据参数名字获取编辑的参数
     */
    public ECustParam getParamByName(String paraName) {
        // Returns null when paramList is null or nothing matches; paraName must not be null.
        if (paramList != null) {
            for (ECustParam para : paramList) {
                if (paraName.equals(para.name)) {
                    return para;
                }
            }
        }
        return null;
    }

}
