package com.selbelor.common.exception;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;

import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理：控制器抛出的异常统一转成失败的 Result，消息取异常的消息
 */
@RestControllerAdvice
public class ELSBootExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(ELSBootExceptionHandler.class);

    /**
     * 被挤下线：返回约定的 code，前端据此跳回登录页
     */
    @ExceptionHandler(ELSBootSignOutException.class)
    public Result<?> handleSignOut(ELSBootSignOutException e) {
        // Spring uses the handler for the closest exception type, so this subclass never reaches
        // handleELSBootException.
        log.info("登录已失效: {}", e.getMessage());
        return Result.error(CommonConstant.SC_ELS_SIGN_OUT, e.getMessage());
    }

    /**
     * Also catches ELSAgainException and any other subclass that has no handler of its own.
     */
    @ExceptionHandler(ELSBootException.class)
    public Result<?> handleELSBootException(ELSBootException e) {
        log.error(e.getMessage(), e);
        // Excel import errors carry the rows that failed, so they go back with the message.
        if (e instanceof ELSExcelBootException) {
            return Result.error(e.getMessage(), ((ELSExcelBootException) e).getData());
        }
        return Result.error(e.getMessage());
    }

    /**
     * 参数校验（@Valid / @Validated）不通过：返回各字段的提示
     */
    @ExceptionHandler({MethodArgumentNotValidException.class, BindException.class})
    public Result<?> handleValidException(BindException e) {
        // Only field errors are joined, so object-level errors add nothing to the message.
        String message = e.getBindingResult().getFieldErrors().stream()
                .map(FieldError::getDefaultMessage)
                .collect(Collectors.joining(","));
        log.error(message, e);
        return Result.error(message);
    }

    /**
     * Fallback for all other exceptions. The message is null when the exception was created
     * without one.
     */
    @ExceptionHandler(Exception.class)
    public Result<?> handleException(Exception e) {
        log.error(e.getMessage(), e);
        return Result.error(e.getMessage());
    }
}
