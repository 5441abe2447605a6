/*
 * Runs Bean Validation checks and turns the first constraint violation found into an
 * ELSBootException.
 */
package com.selbelor.modules.common.utils;

import com.selbelor.common.exception.ELSBootException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidatorUtils {

    private static final Logger log = LoggerFactory.getLogger(ValidatorUtils.class);

    /**
     * JSR303 校验器
     */
    public static Validator validator = null;

    static {
        // Try-with-resources closes the factory once the validator has been taken from it; if
        // building fails, the error is logged and validator stays null.
        try (ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory()) {
            validator = validatorFactory.getValidator();
        } catch (Exception e) {
            log.error("初始化校验器失败：", e);
        }
    }

    private ValidatorUtils() {

    }

    /**
     * 校验对象
     *
     * @param object 待校验对象
     * @param groups 待校验的组
     * @throws ELSBootException 校验不通过，则报ELSBootException异常
     */
    public static <T> void validate(T object, Class<?>... groups) {
        // With no groups passed, the Default group is checked. The loop throws on the first
        // violation it meets, so only one message reaches the caller, and which one depends on the
        // set's iteration order.
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(object, groups);
        if (constraintViolations != null && ! constraintViolations.isEmpty()) {
            for (ConstraintViolation<T> constraintViolation : constraintViolations) {
                throw new ELSBootException(constraintViolation.getMessage());
            }
        }
    }
}
