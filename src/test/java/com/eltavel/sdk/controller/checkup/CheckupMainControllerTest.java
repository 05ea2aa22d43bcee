/*
 * Runs the checkup controller in a full Spring context, with its Feign client pointed at a local
 * MockWebServer. One test plays a success reply, an error-code reply and an unreachable server in
 * order on one shared server; the other checks base64 decoding into a multipart file.
 */
package com.eltavel.sdk.controller.checkup;

import static org.junit.jupiter.api.Assertions.*;

import com.eltavel.sdk.entity.checkup.CheckupDataDTO;
import com.eltavel.sdk.util.ResponseData;

import javax.annotation.Resource;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.multipart.MultipartFile;

@SpringBootTest
class CheckupMainControllerTest {

    /**
     * Static so the property supplier below can read its port before the context is built.
     */
    private static final MockWebServer server = new MockWebServer();

    @Resource
    private CheckupMainController controller;

    @DynamicPropertySource
    static void outpatientUrl(DynamicPropertyRegistry registry) {
        registry.add("outpatient.url", () -> "http://localhost:" + server.getPort());
    }

    /**
     * answer("400") yields code 400, msg m400 and data 1, under the default HTTP status 200.
     */
    private static MockResponse answer(String code) {
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"" + code + "\",\"msg\":\"m" + code + "\",\"data\":1}");
    }

    @Test
    void saveAllMeasurementData() throws Exception {
        CheckupDataDTO param = new CheckupDataDTO();
        param.setIdCard("ID1");

        server.enqueue(answer("200"));
        ResponseData ok = controller.saveAllMeasurementData(param);
        assertEquals("200", ok.getCode());
        assertEquals(1, ok.getData());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("ID1"));

        // The body carries code 400 under HTTP 200, so the controller is expected to pass the
        // message through and drop the data.
        server.enqueue(answer("400"));
        ResponseData error = controller.saveAllMeasurementData(param);
        assertNotEquals("200", error.getCode());
        assertEquals("m400", error.getMsg());
        assertNull(error.getData());

        // With the server gone the Feign call fails, and the controller must return a failure
        // message rather than throw.
        server.shutdown();
        assertTrue(controller.saveAllMeasurementData(param).getMsg().startsWith("新增失败："));
    }

    @Test
    void base64ToMultipart() throws Exception {
        // A data-URI prefix is expected to be stripped before decoding.
        MultipartFile file = CheckupMainController.base64ToMultipart("data:image/png;base64,aGk=", "a.png", null);
        assertArrayEquals("hi".getBytes(), file.getBytes());
        assertEquals("a.png", file.getOriginalFilename());
        assertArrayEquals("hi".getBytes(), CheckupMainController.base64ToMultipart("aGk=", "a", null).getBytes());
        // Invalid base64 must surface as a RuntimeException wrapping the original cause.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> CheckupMainController.base64ToMultipart("!!", "a", null));
        assertNotNull(e.getCause());
    }
}
