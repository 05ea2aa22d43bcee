package com.eltavel.sdk.entity.checkup;

import lombok.Data;

/**
 * 体检测量数据，图片均为 base64
 */
@Data
public class CheckupDataDTO {

    /** 身份证号 */
    private String idCard;

    /** 身份证照片 */
    private String sfz;

    /** 心电图 */
    private String ecg;

    /** 十二导联心电图 */
    private String ecg12;

    /** 骨密度 */
    private String bmd;
}
