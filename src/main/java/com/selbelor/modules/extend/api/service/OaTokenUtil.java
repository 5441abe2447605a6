package com.selbelor.modules.extend.api.service;

import org.springframework.stereotype.Component;

/**
 * Token holder of the OA pushes (the price record push injects it; the token itself is fetched
 * by the OA interface of the interface platform).
 */
@Component
public class OaTokenUtil {
}
