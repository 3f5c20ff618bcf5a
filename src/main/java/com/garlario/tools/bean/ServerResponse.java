/*
 * Serves as one wide response holder with public fields for status, token, two generic payloads of
 * type T, and playback and power readings, all read and written directly with no accessors.
 */
package com.garlario.tools.bean;

import java.io.Serializable;

/**
 * As a Serializable type, Java serialization of an instance fails with NotSerializableException
 * unless any object held in data or flowAllInfo is serializable too.
 */
public class ServerResponse<T> implements Serializable {

    private static final long serialVersionUID = 7651962005349508978L;

    public boolean returnSuccess;//请求成功状态
    public String returnErrCode;//错误代码
    public String returnErrMsg;

    public String token;



    public T data = null;

    public T flowAllInfo = null;



    public String music;//名称
    public int volume;//音量
    public int num;//数量
    public long play;//播放进度
    public float power;//当前功率
    public float carbon;

    /**
     * mid, playMode and progress are boxed, so they can be null, while the primitive fields
     * default to 0.
     */
    public Integer mid;//id
    public Integer playMode;//播放模式

    public Double progress;

    public String planJson;

    public String msg;

    public int publishId;//节目Id


    @Override
    public String toString() {
        // Joins every instance field into one line, printing null ones as null; publishId appears
        // under the label programId.
        return "ServerResponse{" +
                "returnSuccess=" + returnSuccess +
                ", returnErrCode='" + returnErrCode + '\'' +
                ", returnErrMsg='" + returnErrMsg + '\'' +
                ", token='" + token + '\'' +
                ", data=" + data +
                ", flowAllInfo=" + flowAllInfo +
                ", music='" + music + '\'' +
                ", volume=" + volume +
                ", num=" + num +
                ", play=" + play +
                ", power=" + power +
                ", carbon=" + carbon +
                ", num=" + mid +
                ", playMode=" + playMode +
                ", progress=" + progress +
                ", planJson=" + planJson +
                ", msg=" + msg +
                ", programId=" + publishId +
                '}';
    }
}
