/*
 * A plain holder for one material's settings: packed ARGB colors for ambient, diffuse and specular
 * light, a specular exponent, an opacity, and a list of textures. It has no methods, and several
 * fields are marked deprecated.
 */
package com.valtara.time3d.render;

import android.graphics.Color;

import java.util.List;

public class GLMaterialInfo {
    public int ambientColor = Color.BLACK;
    public int diffuseColor = 0xFF8E8E8E;
    public int specularColor = Color.WHITE;

    public float specularPower = 64f;
    @Deprecated
    public float smoothness;
    @Deprecated
    public float refractionRate;
    @Deprecated
    public float refractionDegree;
    public float alpha = 1f;
    @Deprecated
    public int reflectionColor = 0xFF007CF7;
    @Deprecated
    public int refractionColor = 0xFF007CF7;

    /**
     * Left null until a caller assigns it, because nothing here allocates the list.
     */
    public List<GLTextureInfo> textureList;
}
