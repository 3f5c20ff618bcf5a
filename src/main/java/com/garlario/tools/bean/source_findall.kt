/*
 * Holds one material record as a mutable data class and carries it between Android components
 * through a Parcel. writeToParcel writes every field in a fixed order, and the Parcel constructor
 * reads them back in that same order, so both lists must change together when a field is added or
 * moved. The optional bitmap goes last, behind an int presence flag. The CREATOR companion lets
 * the framework rebuild instances from that stream.
 */
package com.garlario.tools.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults allow building a record with no arguments; string fields default to empty rather than
 * null, which the Parcel reader depends on.
 */
data class source_findall(var createTime: Long=0, //素材创建时间
                          var deleted: Boolean=false,
                          var dpi: String="",
                          var duration: Double=0.0,// 时长
                          var format: String = "",
                          var id: Int=0,//	素材id
                          var modifyTime: String="",//素材修改时间
                          var organizationInfoId: Int=0,//所属组织id
                          var organizationName: String="",//所属组织名称
                          var pdfPath: String="",
                          var playTime: String="",//播放时长
                          var previewPath: String="",//预览路径
                          var sizeMb: String="",//大小
                          var sourceName: String="",//素材名
                          var sourcePath: String="",//素材地址
                          var sourceSize: String="",//素材大小
                          var sourceType: Int=0,//	素材类型
                          var thumbnailPath: String="",
                          var userId: Int=0,//用户id
                          var userName: String="",//用户名称
                          var checkFlag:Boolean=false,//是否选中
                          var checkNum:Long=0,//是第几位选中
                          var bitmap: Bitmap?=null
):Parcelable{
    /**
     * newArray returns an array of the requested size with every slot null, for the framework to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<source_findall> {
        override fun createFromParcel(parcel: Parcel): source_findall {
            return source_findall(parcel)
        }

        override fun newArray(size: Int): Array<source_findall?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString result is forced non-null with !!, so a parcel holding a null string throws
     * here. Booleans arrive as ints, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        // bitmap is preceded by a presence flag
        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(dpi)
        parcel.writeDouble(duration)
        parcel.writeString(format)
        parcel.writeInt(id)
        parcel.writeString(modifyTime)
        parcel.writeInt(organizationInfoId)
        parcel.writeString(organizationName)
        parcel.writeString(pdfPath)
        parcel.writeString(playTime)
        parcel.writeString(previewPath)
        parcel.writeString(sizeMb)
        parcel.writeString(sourceName)
        parcel.writeString(sourcePath)
        parcel.writeString(sourceSize)
        parcel.writeInt(sourceType)
        parcel.writeString(thumbnailPath)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeInt(if (checkFlag) 1 else 0)
        parcel.writeLong(checkNum)
        // The local copy lets the compiler smart-cast the mutable property to non-null between the
        // check and the write.
        val bitmap=bitmap
        if (bitmap!=null){
            // Flag 1 tells the constructor to call Bitmap.CREATOR next; flag 0 means no bitmap
            // data follows, so null is restored.
            parcel.writeInt(1)
            bitmap.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Zero declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
