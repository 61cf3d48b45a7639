/*
 * Result codes for export; its caught failures return -1 instead.
 */
package com.brareto.data_persistence;

public interface StatusCode {
    /**
     * 草稿导出成功
     **/
    int EXPORT_SUCCESS = 1;
}
