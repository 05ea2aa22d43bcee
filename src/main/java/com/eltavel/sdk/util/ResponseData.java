/*
 * Carries a result code, a message and an optional payload; error builds one with code 500 and no
 * data.
 */
package com.eltavel.sdk.util;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class ResponseData {

    private String code;

    private String msg;

    private Object data;

    public static ResponseData error(String msg) {
        ResponseData responseData = new ResponseData();
        responseData.setCode("500");
        responseData.setMsg(msg);
        return responseData;
    }
}
