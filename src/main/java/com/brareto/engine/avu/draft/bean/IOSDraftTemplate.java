/*
 * Root of a draft template, named TEMPLATE_FILE_NAME: system info, canvas settings, materials and
 * float time marks.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.List;

public class IOSDraftTemplate implements Serializable {

    public static final String TEMPLATE_FILE_NAME = "template.json";

    public IOSSystem system;
    public IOSCanvasConfig canvasConfig;
    public List<IOSMaterial> materialList;
    public List<Float> flagTimeList;
}
