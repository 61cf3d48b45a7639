package com.valtara.time3d.render;

//sdk渲染回调
public interface IGLSdkCallListener {
    //中心坐标回调
    void onReceiveCenterPosi(int ptr, float x, float y, float z);

    //bounding返回的四个顶点回调
    void onBoundCallBack(int ptr, float left, float top, float right, float top1,
                         float right1, float bottom, float bottom1, float left1);
}
