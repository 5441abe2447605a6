package com.selbelor.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import com.selbelor.common.api.vo.Result;

/**
 * 超出套餐限制时以其错误码作为返回 code
 */
@RestControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ApiLimitExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(ApiLimitExceptionHandler.class);

    /**
     * Highest precedence puts this advice ahead of any broader handler for the superclass
     * ELSBootException, so the limit code is kept.
     */
    @ExceptionHandler(ApiLimitException.class)
    public Result<?> handleApiLimit(ApiLimitException e) {
        // This is logged at info level without the stack trace.
        log.info("超出套餐限制: {}", e.getMessage());
        return Result.error(e.getCode(), e.getMessage());
    }
}
