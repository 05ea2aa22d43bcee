package com.eltavel.sdk.config.minio;

import org.springframework.stereotype.Component;

/**
 * MinIO 工具类
 */
@Component
public class MinioUtil {
}
