/*
 * Registers a REST controller at /mcn/upload, grouped under a Swagger tag; it defines no handlers.
 */
package com.selbelor.modules.industryinfo.upload;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Any handler added here answers under /mcn/upload and returns its result as the response body.
 */
@RestController
@RequestMapping("/mcn/upload")
@Api(tags = "B站达人信息库")
public class UploadController {



}
