/*
 * Describes one material by its name, three float lighting factors and a texture file name for
 * each map kind; unassigned names stay null.
 */
package com.valtara.time3d.math;

public class ObjMaterial {
    public String name;
    public float ambient;
    public float diffuse;
    public float specular;

    /*
     * texturename is used for rendering modes that use textures
     */
    public String diffuseTexName;
    public String specularTexName;
    public String bumpTexName;
    public String alphaTexName;
    public String ambientTexName;
    public String normalTexName;
    public String reflectionTexName;
    public String specularHighlightTexName;
    public String emissiveTexname;
}
