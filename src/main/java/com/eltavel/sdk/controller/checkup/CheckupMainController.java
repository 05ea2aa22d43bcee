/*
 * Forwards a checkup measurement payload to the outpatient service over Feign and relays its
 * result. The endpoint logs the request as JSON, makes the remote call, and turns a non-"200" code
 * or any thrown exception into an error ResponseData. The static helper strips an optional
 * data-URI prefix, decodes the Base64 text and wraps the bytes in an in-memory MultipartFile.
 */
package com.eltavel.sdk.controller.checkup;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.config.minio.MinioUtil;
import com.eltavel.sdk.entity.checkup.CheckupDataDTO;
import com.eltavel.sdk.feign.sys.OutpatientServiceFeign;
import com.eltavel.sdk.util.ResponseData;

import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/checkup")
public class CheckupMainController {

    private static final Logger log = LoggerFactory.getLogger(CheckupMainController.class);

    @Resource
    private OutpatientServiceFeign outpatientServiceFeign;

    private static final String SFZ_FORMAT = "bmp";

    private static final String ECG_FORMAT = "bmp";

    private static final String ECG12_FORMAT ="jpg";

    private static final String BMD_FORMAT="png";

    @Resource
    private MinioUtil minioUtil;

    /**
     * 保存所有测量数据
     */
    @PostMapping("/saveAllMeasurementData")
    @ApiOperation("保存所有测量数据")
    public ResponseData saveAllMeasurementData(@RequestBody CheckupDataDTO param){
        try {
            log.info("体检入参：{}", JSONObject.toJSONString(param));

            ResponseData responseData = outpatientServiceFeign.saveAllMeasurementData(param);
            // Only the exact string "200" counts as success; on failure just the remote message is
            // passed on and its data is dropped, and a null response throws here and is caught
            // below.
            if (!"200".equals(responseData.getCode())) {
                log.info("体检错误出参:{}", responseData.getMsg());
                return ResponseData.error(responseData.getMsg());
            }
            log.info("体检回参：{}", responseData.getData());
            return responseData;
        } catch (Exception e) {
            // Remote call errors and null responses end here as an error response carrying the
            // exception message.
            return ResponseData.error("新增失败：" + e.getMessage());
        }

    }

    public static MultipartFile base64ToMultipart(
            String base64Str,
            String fileName,
            String contentType
    ) {
        try {
            // 处理 data:image/png;base64,xxxx 这种前缀
            String base64Data = base64Str.contains(",")
                    ? base64Str.split(",")[1]
                    : base64Str;

            byte[] bytes = Base64.getDecoder().decode(base64Data);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

            return new MockMultipartFile(
                    fileName,     // 表单字段名
                    fileName,     // 原始文件名
                    contentType,  // MIME 类型：image/png、application/pdf
                    inputStream
            );
        } catch (Exception e) {
            // Invalid Base64 and the IOException declared by the stream-based MockMultipartFile
            // constructor both surface as this unchecked exception.
            throw new RuntimeException("base64 转 MultipartFile 失败", e);
        }
    }
}
