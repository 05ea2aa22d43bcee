/*
 * Declares a Feign HTTP client for the outpatient service, with its base address read from the
 * outpatient.url property.
 */
package com.eltavel.sdk.feign.sys;

import com.eltavel.sdk.entity.checkup.CheckupDataDTO;
import com.eltavel.sdk.util.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 门诊服务
 */
@FeignClient(name = "outpatient", url = "${outpatient.url}")
public interface OutpatientServiceFeign {

    /**
     * Posts the whole DTO, base64 images included, as the request body and maps the reply onto
     * ResponseData.
     */
    @PostMapping("/checkup/saveAllMeasurementData")
    ResponseData saveAllMeasurementData(@RequestBody CheckupDataDTO param);
}
