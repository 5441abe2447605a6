package com.selbelor.common.validator;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.util.I18nUtil;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collection;
import java.util.Map;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * 非空校验：值为 null、空白字符串、空集合或空 Map 时不通过
 * <p>
 * 提示信息：message 不为空时直接使用（有 i18Key 时按其翻译）；否则为 "[字段名称]不能为空"，
 * 字段名称取 zhMessage（有 i18Key 时按其翻译）。
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = SrmNotEmpty.NotEmptyValidatorInner.class)
public @interface SrmNotEmpty {

    /**
     * 字段中文名称
     */
    String zhMessage() default "";

    /**
     * 字段名称（或提示信息）的国际化key
     */
    String i18Key() default "";

    /**
     * 完整的提示信息
     */
    String message() default "";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /**
     * 校验实现类
     */
    class NotEmptyValidatorInner implements ConstraintValidator<SrmNotEmpty, Object> {

        private String zhMessage;
        private String i18Key;
        private String message;

        @Override
        public void initialize(SrmNotEmpty annotation) {
            this.zhMessage = annotation.zhMessage();
            this.i18Key = annotation.i18Key();
            this.message = annotation.message();
        }

        @Override
        public boolean isValid(Object value, ConstraintValidatorContext context) {
            // Any non-empty value passes, and no message is built for it.
            if (!isEmpty(value)) {
                return true;
            }
            String msg;
            if (CharSequenceUtil.isNotBlank(message)) {
                // When message is set, zhMessage is ignored. i18Key then translates the whole
                // message instead of the field name.
                msg = CharSequenceUtil.isNotBlank(i18Key) ? I18nUtil.translate(i18Key, message) : message;
            } else {
                // Example: with zhMessage "供应商" the message becomes "[供应商]不能为空".
                String notEmpty = I18nUtil.translate(DefaultErrorMessage.NOT_EMPTY.getI18Key(), DefaultErrorMessage.NOT_EMPTY.getValue());
                String title = CharSequenceUtil.isNotBlank(i18Key) ? I18nUtil.translate(i18Key, zhMessage) : zhMessage;
                // Without a title the field name is put in front later, when the violation is reported.
                msg = CharSequenceUtil.isBlank(title) ? notEmpty : "[" + title + "]" + notEmpty;
            }
            // This replaces the default violation, whose template would be this annotation's
            // message and may be empty.
            context.disableDefaultConstraintViolation();
            // The text is used as a template, so braces in a translation are read as message
            // parameters.
            context.buildConstraintViolationWithTemplate(msg).addConstraintViolation();
            return false;
        }

        /**
         * Only strings, collections and maps can be empty. Arrays, numbers and other objects pass
         * whenever they are not null.
         */
        private static boolean isEmpty(Object value) {
            if (value == null) {
                return true;
            }
            if (value instanceof CharSequence) {
                // A string of only whitespace counts as empty.
                return CharSequenceUtil.isBlank((CharSequence) value);
            }
            if (value instanceof Collection) {
                return ((Collection<?>) value).isEmpty();
            }
            if (value instanceof Map) {
                return ((Map<?, ?>) value).isEmpty();
            }
            return false;
        }
    }
}
