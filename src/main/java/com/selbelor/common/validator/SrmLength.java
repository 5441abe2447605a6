/*
 * Implements a Bean Validation constraint that checks a value's length or numeric range, or checks
 * that it belongs to a dictionary or an enum's values. The min/max range comes from the
 * annotation. When a class is registered in SrmLengthCheckTableHolder and the dbLengthCheck switch
 * is "open", the validator reads the property path Hibernate is validating. From that path it
 * finds the table that backs the field, and the column length cached in Redis then replaces max
 * for that check. isValid picks the check by CheckType. checkBaseDataType does the length or range
 * test, and buildMessage writes the violation text.
 */
package com.selbelor.common.validator;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.api.dto.EntityTableFieldDto;
import com.selbelor.common.context.SrmLengthCheckTableHolder;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.google.common.collect.Sets;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

import org.hibernate.validator.internal.engine.constraintvalidation.ConstraintValidatorContextImpl;
import org.hibernate.validator.internal.engine.path.NodeImpl;
import org.hibernate.validator.internal.engine.path.PathImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 公共字段验证注解
 * 默认验证：
 *      验证数据类型范围 {@link #dataClass}
 *      验证长度  {@link #min} ~ {@link #max}
 * 特殊验证：{@link #checkType}
 *      字典验证：
 *          验证字典值是否存在
 *      枚举类验证：
 *          验证枚举类是否在范围内
 *
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = SrmLength.FieldContentLengthValidatorInner.class)
public @interface SrmLength{

    // Translated together with scopeI18key and put in front of the dictionary, enum and default
    // limit messages.
    String scopeTitle() default "";

    String scopeI18key() default "";
    /**
     * 最小长度
     * @return
     */
    int min() default 0;

    /**
     * 最大长度
     * @return
     */
    int max() default Integer.MAX_VALUE;


    /**
     * 校验方式
     * @return
     */
    CheckType checkType() default CheckType.GENERAL;


    /**
     * I18K 提示
     * @return
     */
    String i18Key() default "";
    /**
     * 字典Code
     * @return
     */
    String dictCode() default "";


    /**
     * 枚举类验证
     * @return
     */
    Class<? extends BaseEnum> enumClass() default BaseEnum.class;

    /**
     * 数据类型验证
     * @return
     */
    Class<?> dataClass() default String.class;


    // When empty, or when scopeTitle is set, buildMessage uses the default LIMIT message instead
    // of this one.
    String message() default "";
    // groups and payload are the attributes the Bean Validation spec requires on every constraint
    // annotation.
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};


    /**
     * 校验方式 {@link #checkType}
     * 默认为通用验证
     */
    enum CheckType{
        /**
         * 通用验证
         */
        GENERAL,
        /**
         * 字典验证
         */
        DICT,
        /**
         * 枚举验证
         */
        ENUMS
    }

    /**
     * 校验实现类
     */
    class FieldContentLengthValidatorInner implements ConstraintValidator<SrmLength, Object> {
        @SuppressWarnings(value = {"all"})
        private static final Logger log = LoggerFactory.getLogger(FieldContentLengthValidatorInner.class);

        final String fieldLengthCheck = SpringContextUtils.getBean(Environment.class).getProperty("els.switch.fieldLengthCheck");

        /**
         * 支持的数据类型
         */
        private static final Set<Class<?>> COLLECT_SUPPORT_TYPE = Sets.newHashSet(Integer.class, Long.class, String.class,
                Float.class, BigDecimal.class, BigInteger.class, Short.class,Double.class, Object.class);

        /**
         * Copied from the annotation in initialize; isValid and buildMessage later overwrite
         * i18Key and message on this instance to pick which default message text to use.
         */
        private String scopeTitle;
        private String scopeI18key;
        private int min;
        private int max;
        private CheckType checkType;
        private String i18Key;
        private String dictCode;

        private String message;

        private Class<? extends BaseEnum> enumClass;

        private Class<?> dataClass;

        /**
         * The framework calls this once per validator instance, before any isValid call.
         */
        @Override
        public void initialize(SrmLength annotation) {
            this.scopeTitle = annotation.scopeTitle();
            this.scopeI18key = annotation.scopeI18key();
            this.min = annotation.min();
            this.max = annotation.max();
            this.checkType = annotation.checkType();
            this.i18Key = annotation.i18Key();
            this.dictCode = annotation.dictCode();
            this.message = annotation.message();
            this.enumClass = annotation.enumClass();
            this.dataClass = annotation.dataClass();
        }

        @Override
        public boolean isValid(Object obj, ConstraintValidatorContext context) {
            // db长度校验开关，默认开启
            String open = CharSequenceUtil.emptyToDefault(SpringContextUtils.getBean(Environment.class).getProperty("els.config.dbLengthCheck"), "open");
            // Collections reach the checks below, because their string form, "[]" even when empty,
            // is never empty text.
            if (ObjectUtil.isNull(obj) || CharSequenceUtil.isEmpty(StrUtil.toString(obj))){
                return true;
            }
            // 如果没有关联表名称，认为db校验开关关闭
            Class<?> checkClazz = SrmLengthCheckTableHolder.get();
            // dbCheck becomes true only if the whole table lookup below finishes; any exception
            // leaves it false, and the annotation's max applies.
            boolean dbCheck = false;
            String checkTable = "";
            String dbCheckFieldName = "";
            if (null != checkClazz && "open".equals(open)){
                try{
                    // Hibernate's internal getCopyOfBasePath gives the property path being
                    // validated; for a path like items[0].code the leaf is "code" and its parent
                    // is "items".
                    ConstraintValidatorContextImpl contextImpl = (ConstraintValidatorContextImpl) context;
                    Method getCopyOfBasePath = contextImpl.getClass().getDeclaredMethod("getCopyOfBasePath");
                    getCopyOfBasePath.setAccessible(true);
                    PathImpl invoke = (PathImpl) getCopyOfBasePath.invoke(context);
                    NodeImpl leafNode = invoke.getLeafNode();
                    getCopyOfBasePath.setAccessible(false);
                    NodeImpl parent = leafNode.getParent();

                    // The leaf name is the key used to find the column in the cached field list.
                    dbCheckFieldName = leafNode.getName();
                    boolean breakDb;
                    try {
                        // If parent is null, this throws, and breakDb becomes true, so the
                        // top-level table branch is taken.
                        Class<?> ignoreClass = parent.getContainerClass();
                        // True when the container class is Collection or one of its supertypes,
                        // such as Iterable or Object.
                        breakDb = null != ignoreClass && ignoreClass.isAssignableFrom(Collection.class);
                    }catch (Exception ignore){
                        breakDb = true;
                    }


                    // 1,parent内容为空，认为是一级字段，使用当前类的表名
                    // 2，parent内容不为空，但是没有返回容器类型，则认为是一级字段，使用当前类的表名
                    if (null != parent && CharSequenceUtil.isNotEmpty(parent.getName()) && !breakDb){
                        String itemFieldName = parent.getName();
                        // getDeclaredField only sees fields declared on checkClazz itself; a
                        // missing field throws, and the outer catch leaves dbCheck false.
                        Field itemField = checkClazz.getDeclaredField(itemFieldName);
                        Class<?> itemClazz = null;
                        // The test is true when the field is declared as List, Set, Collection,
                        // Iterable or Object; the element type then comes from the generic
                        // argument.
                        if (itemField.getType().isAssignableFrom(List.class) || itemField.getType().isAssignableFrom(Set.class)){
                            Type fieldType = itemField.getGenericType();
                            if (fieldType instanceof ParameterizedType){
                                ParameterizedType ptype = (ParameterizedType)fieldType;
                                // If the first type argument is not a plain Class, such as a
                                // wildcard, the cast throws and db checking is skipped.
                                Type[] typeArgs = ptype.getActualTypeArguments();
                                // 实际类型参数
                                itemClazz = (Class<?>) typeArgs[0];
                            }
                        }else{
                            itemClazz = itemField.getType();
                        }
                        // The table name is read from the element class, so a nested item's fields
                        // are checked against its own table.
                        checkTable = ClassTypeBuilder.getTableNameAnnotation(itemClazz);
                    }else{
                        checkTable = ClassTypeBuilder.getTableNameAnnotation(checkClazz);
                    }
                    dbCheck = true;
                }catch (Exception ignore){
                }
            }

            List<EntityTableFieldDto> fieldDtoList = null;

            // 获取数据库中的字段长度
            if (dbCheck){
                // The hash "srm:length:table" maps a table name to the list of its column
                // descriptions; with no entry, or an empty one, dbCheck falls back to false.
                RedisTemplate<String,Object> redisTemplate = (RedisTemplate<String,Object>)
                        SpringContextUtils.getBean("tableEntityRedisTemplate", RedisTemplate.class);
                fieldDtoList = (List<EntityTableFieldDto>) redisTemplate.opsForHash().get("srm:length:table", checkTable);
                if (CollectionUtil.isEmpty(fieldDtoList)){
                    dbCheck = false;
                }
            }
            switch (checkType){
                case GENERAL:
                    // Each element is checked in turn, and the loop stops at the first element
                    // that fails, so only that element's violation is reported.
                    if (obj instanceof Collection<?>){
                        if (CollectionUtil.isEmpty((Collection<?>) obj)){
                            return true;
                        }else{
                            boolean flag = false;
                            for (Object o : (Collection<?>)obj) {
                                flag = checkBaseDataType(o, context,dbCheck,dbCheckFieldName,fieldDtoList);
                                if (!flag){
                                    break;
                                }
                            }
                            return flag;
                        }
                    }else{
                        return checkBaseDataType(obj, context,dbCheck,dbCheckFieldName,fieldDtoList);
                    }

                case DICT:
                    // A DICT check with no dictCode always fails, with the maximum-length message.
                    if (CharSequenceUtil.isEmpty(this.dictCode)){
                        context.disableDefaultConstraintViolation();
                        context.buildConstraintViolationWithTemplate(I18nUtil.translate(DefaultErrorMessage.FIELD_LENGTH_EXCEEDS_MAXIMUM.getI18Key(), DefaultErrorMessage.FIELD_LENGTH_EXCEEDS_MAXIMUM.getValue()))
                                .addConstraintViolation();
                        return false;
                    }else{
                        List<DictDTO> dictList = DictBuilder.getDictList(this.dictCode);
                        // If the dictionary has no entries, every value is accepted.
                        if (CollectionUtil.isEmpty(dictList)){
                            return true;
                        }else{
                            // 判断是否在字典范围内
                            List<String> list = dictList.stream().map(DictDTO::getValue).collect(Collectors.toList());
                            // List.contains compares obj itself with equals against the String
                            // values, so only a String can match; an Integer 1 does not match "1".
                            boolean contains = list.contains(obj);
                            if (!contains){
                                // The fields are overwritten here and stay overwritten on this
                                // instance. The message becomes the translated scope title, then
                                // the dictionary-scope text, then the dictionary texts in
                                // brackets.
                                this.message = DefaultErrorMessage.DICTIONARY_SCOPE_LIMITATION.getValue();
                                this.i18Key = DefaultErrorMessage.DICTIONARY_SCOPE_LIMITATION.getI18Key();
                                // 生成字典可编辑范围
                                String msg = I18nUtil.translate(scopeI18key, scopeTitle)
                                        + I18nUtil.translate(i18Key, message) + " [" + String.join(",", DictBuilder.getDictListText(dictList)) + "]";
                                context.disableDefaultConstraintViolation();
                                context.buildConstraintViolationWithTemplate(msg)
                                        .addConstraintViolation();
                                return contains;
                            }
                            // Once the value is in the dictionary it still gets the annotation's
                            // min/max check, with no database column length.
                            return checkBaseDataType(obj,context, false,"", null);
                        }
                    }


                case ENUMS:
                    // getEnumConstants returns null when enumClass is not an enum type, and such a
                    // class accepts every value.
                    BaseEnum[] enums = this.enumClass.getEnumConstants();
                    if (null == enums || enums.length == 0){
                        return true;
                    }

                    List<String> list = Arrays.stream(enums).map(BaseEnum::getValue).collect(Collectors.toList());
                    // Unlike DICT, obj is turned into a string first, so an Integer 1 matches an
                    // enum value "1".
                    boolean contains = list.contains(StrUtil.toString(obj));
                    if (!contains){
                        this.i18Key = DefaultErrorMessage.ENUM_RANGE_RESTRICTION.getI18Key();
                        this.message = DefaultErrorMessage.ENUM_RANGE_RESTRICTION.getValue();
                        String msg = I18nUtil.translate(scopeI18key, scopeTitle)
                                + I18nUtil.translate(i18Key, message) + " [" + String.join(",", list) + "]";
                        context.disableDefaultConstraintViolation();
                        context.buildConstraintViolationWithTemplate(msg)
                                .addConstraintViolation();
                        return false;
                    }
                    // As with DICT, a value in range is still length-checked against the
                    // annotation limits only.
                    return checkBaseDataType(obj,context, false, "",null);

                // 默认校验
                default:
                    // Each current CheckType returns from its own case, so only a constant added
                    // later without a case would reach here, and it is accepted.
                    return true;
            }
        }

        /**
         * 功能描述：<br>
         * 〈构建长度消息〉
         *
         */
        private void buildMessage(ConstraintValidatorContext context, boolean isDefault, String typeName, List<String> limitRangeValue, boolean dbCheck, int max) {
            // The default violation is disabled first, so only the custom message built below is
            // reported.
            context.disableDefaultConstraintViolation();
            if (isDefault) {
                // For example, a Boolean value gives "[Boolean] " followed by the translated
                // type-not-supported text.
                context.buildConstraintViolationWithTemplate(String.format("[%s] " + I18nUtil.translate(DefaultErrorMessage.TYPE_NOT_SUPPORTED.getI18Key(), DefaultErrorMessage.TYPE_NOT_SUPPORTED.getValue()),
                                typeName))
                        .addConstraintViolation();
                return;
            }

            if (checkType.equals(CheckType.ENUMS) || checkType.equals(CheckType.DICT)){
                context.buildConstraintViolationWithTemplate(I18nUtil.translate(i18Key, message) + " [" + String.join(",", limitRangeValue) + "]")
                        .addConstraintViolation();
                return;
            }

            // With no message of its own, or with a scope title, the default LIMIT text is used,
            // with the translated scope title in front.
            if (CharSequenceUtil.isEmpty(message) || CharSequenceUtil.isNotEmpty(scopeTitle)){
                this.i18Key = DefaultErrorMessage.LIMIT.getI18Key();
                this.message = DefaultErrorMessage.LIMIT.getValue();
                String msg = I18nUtil.translate(scopeI18key, scopeTitle)
                        + I18nUtil.translate(i18Key, message);
                // Turns "{Max}" and "{Min}" into "{max}" and "{min}", so Hibernate's message
                // interpolation fills them from the annotation's attributes.
                msg = msg.replaceAll("Max}","max}").replaceAll("Min}","min}");
                // With annotation max 255 and a column length of 100, "{max}" is replaced with
                // "100"; when the two are equal, the placeholder is left for interpolation.
                if (dbCheck && this.max != max){
                    msg = msg.replace("{max}",max + "");

                }
                context.buildConstraintViolationWithTemplate(msg)
                        .addConstraintViolation();
            }else{
                // Here the annotation's own message or i18Key is used, with the same placeholder
                // handling as above.
                String msg = I18nUtil.translate(i18Key, message).replaceAll("Max}","max}").replaceAll("Min}","min}");

                if (dbCheck && this.max != max){
                    msg = msg.replace("{max}",max + "");
                }

                context.buildConstraintViolationWithTemplate(msg)
                        .addConstraintViolation();
            }
        }

        /**
         * 功能描述：<br>
         * 〈检查基本数据类型〉
         *
         *
         */
        private boolean checkBaseDataType(Object obj, ConstraintValidatorContext context, boolean dbCheck,String dbCheckFieldName, List<EntityTableFieldDto> fieldDtoList){

            // Null or blank collection elements count as valid.
            if (null == obj || CharSequenceUtil.isEmpty(StrUtil.toString(obj))){
                return true;
            }

            // The column length from the database replaces max for this call only; this.max keeps
            // the annotation's max, so buildMessage can tell whether it was replaced.
            int max = this.max;
            // 如果通过db校验，将存在于db中的校验替换
            if (dbCheck){
                // Keyed by entity field name; if two entries share a name, the later one wins.
                Map<String, EntityTableFieldDto> fieldDtoMap = fieldDtoList.stream()
                        .collect(Collectors.toMap(EntityTableFieldDto::getEntityFiledName, Function.identity(), (v1, v2) -> v2));
                if (fieldDtoMap.containsKey(dbCheckFieldName)){
                    EntityTableFieldDto tableFieldDto = fieldDtoMap.get(dbCheckFieldName);
                    // A column length of zero or less keeps the annotation's max.
                    if (tableFieldDto.getTableFieldLength() > 0){
                        max = tableFieldDto.getTableFieldLength();
                    }
                }
            }

            if (!COLLECT_SUPPORT_TYPE.contains(obj.getClass())){
                buildMessage(context, true, obj.getClass().getSimpleName(), null, false, max);
                return false;
            }else {
                // 数据类型校验，不支持精度控制，这里做了兼容处理，精度默认舍去
                boolean flag;
                 // dataClass of Integer, Number or Object lands here, since each can be assigned
                 // from Integer. The value's numeric size is checked, not its length: 150 with max
                 // 100 fails. Text that is not an integer, such as "12.5", makes parseInt throw,
                 // and that is not caught here.
                 if (this.dataClass.isAssignableFrom(Integer.class)){
                    int length = Integer.parseInt(StrUtil.toString(obj));
                     flag = length >= min && length <= max;
                }else if (this.dataClass.isAssignableFrom(BigDecimal.class) || this.dataClass.isAssignableFrom(Number.class)
                        || this.dataClass.isAssignableFrom(Short.class) || this.dataClass.isAssignableFrom(Double.class)
                        || this.dataClass.isAssignableFrom(Float.class) || this.dataClass.isAssignableFrom(Long.class)){
                    // The value goes through double, and its size is checked against min and max:
                    // 12.5 with max 10 fails.
                    BigDecimal length = BigDecimal.valueOf(Double.parseDouble(StrUtil.toString(obj)));
                    flag = length.compareTo(BigDecimal.valueOf(this.min)) >= 0 && length.compareTo(BigDecimal.valueOf(max)) <= 0;
                }else if (obj instanceof BigDecimal){
                    // The digits of the integer part are counted, and a minus sign counts too:
                    // 1234.56 gives 1234, length 4; -12.7 gives -12, length 3.
                    BigDecimal scale = ((BigDecimal) obj).setScale(0, RoundingMode.DOWN);
                    int length = scale.toString().length();
                    flag = length >= min && length <= max;
                }else if (obj instanceof Double){
                    // Any fraction is dropped before counting: 98765.4 gives 98765, length 5.
                    // Values beyond the int range are clamped by intValue, so they count 10 or 11
                    // characters.
                    int scale = ((Double) obj).intValue();
                     int length = Integer.toString(scale).length();
                    flag = length >= min && length <= max;
                }else if (obj instanceof Float){
                    int scale = ((Float) obj).intValue();
                     int length = Integer.toString(scale).length();
                    flag = length >= min && length <= max;
                }else{
                    // The default dataClass, String, lands here and checks the character length of
                    // the value's string form.
                    String valueOf = StrUtil.toString(obj);
                    int length = valueOf.length();
                    flag = length >= min && length <= max;
                }
                if (!flag){
                    // On failure the message is built using the max actually applied, which may be
                    // the column length.
                    buildMessage(context, false, null, null, dbCheck, max);
                }
                return flag;
            }
        }


    }
}
