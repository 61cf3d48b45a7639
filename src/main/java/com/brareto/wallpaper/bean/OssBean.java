/*
 * Holds the values of a temporary storage access grant: a security token, a key id and key secret,
 * an expiration string, a bucket name and an endpoint. It also exposes the inherited status field.
 */
package com.brareto.wallpaper.bean;

import com.brareto.network.template.result.MainBaseResult;

import java.io.Serializable;

public class OssBean extends MainBaseResult implements Serializable {

    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    /**
     * The accessors call this bucketName, but a mapper that uses field names reads and writes the
     * key bucket.
     */
    private String bucket;
    private String endpoint;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * status is not declared in this class; these accessors read and write the field inherited
     * from MainBaseResult.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBucketName() {
        return bucket;
    }

    public void setBucketName(String bucketName) {
        this.bucket = bucketName;
    }
}
