package com.selbelor.common.validator;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ElementKind;
import javax.validation.Path;
import javax.validation.Validation;
import javax.validation.Validator;

import org.springframework.util.ReflectionUtils;

/**
 * 按字段上的校验注解（{@link SrmLength}、{@link SrmNotEmpty}、javax.validation 注解等）校验对象，
 * 不通过时抛出 {@link ELSBootException}，提示信息为第一条校验错误。
 * <p>
 * 级联校验（@Valid）的子对象或子表集合上有 {@link SrmObjGroupMsg} 时，提示信息前加上
 * "[分组名称]第N行"。
 */
public final class ValidationUtil {

    /**
     * One validator is built at class load and shared. Bean Validation validators are thread-safe.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private ValidationUtil() {
    }

    /**
     * 校验一个对象；集合时逐个校验其元素
     */
    public static void validateForObject(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof Collection) {
            // Rows count from 1 and include null and unconstrained elements, so the number matches
            // the element's position in the list.
            int row = 0;
            for (Object element : (Collection<?>) object) {
                row++;
                if (element != null && isConstrained(element.getClass())) {
                    Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(element);
                    if (!violations.isEmpty()) {
                        // Only the first failing element is reported. A collection passed in
                        // directly has no group, so the prefix is just "第N行: ".
                        throw new ELSBootException(rowPrefix(null, row) + buildMessage(element, first(violations)));
                    }
                }
            }
            return;
        }
        // Classes without constraints or @Valid properties are skipped without running the
        // validator.
        if (!isConstrained(object.getClass())) {
            return;
        }
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object);
        if (!violations.isEmpty()) {
            throw new ELSBootException(buildMessage(object, first(violations)));
        }
    }

    /**
     * 校验方法参数上直接标注的约束（如参数上的 @SrmLength、@Valid）
     */
    public static void validateParameters(Object target, Method method, Object[] args) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.forExecutables().validateParameters(target, method, args);
        if (!violations.isEmpty()) {
            ConstraintViolation<Object> violation = first(violations);
            // With no root, no field annotations can be found. List parameters then get only row
            // numbers, without group names.
            throw new ELSBootException(buildMessage(null, violation));
        }
    }

    /**
     * 该类（或其父类）的字段、getter 上是否有校验注解
     */
    public static boolean isConstrained(Class<?> clazz) {
        return VALIDATOR.getConstraintsForClass(clazz).isBeanConstrained();
    }

    /**
     * 取路径最短、再按路径文本排序的第一条，保证同样的数据总是得到同样的提示
     */
    private static ConstraintViolation<Object> first(Set<ConstraintViolation<Object>> violations) {
        return violations.stream()
                .min(Comparator.comparingInt((ConstraintViolation<Object> v) -> depth(v.getPropertyPath()))
                        .thenComparing(v -> v.getPropertyPath().toString()))
                .orElseThrow(IllegalStateException::new);
    }

    /**
     * This counts path nodes, so "items[2].name" has depth 2 and sorts after a top-level "code".
     */
    private static int depth(Path path) {
        int depth = 0;
        for (Path.Node ignored : path) {
            depth++;
        }
        return depth;
    }

    /**
     * 按属性路径拼出分组前缀，再加上校验信息
     */
    private static String buildMessage(Object root, ConstraintViolation<?> violation) {
        // Example: the path lines[1].price, with the field lines a List<Line> marked
        // @SrmObjGroupMsg(templateGroupName = "明细"), gives the prefix "[明细]第2行: ".
        StringBuilder prefix = new StringBuilder();
        Class<?> ownerClass = root == null ? null : root.getClass();
        // A child object or child list node is followed by the nodes inside it; the element index
        // sits on the node that follows the list.
        boolean pending = false;
        SrmObjGroupMsg pendingGroup = null;
        String leafName = null;
        for (Path.Node node : violation.getPropertyPath()) {
            if (pending) {
                // The path index starts at 0, while the shown row number starts at 1.
                if (node.isInIterable() && node.getIndex() != null) {
                    prefix.append(rowPrefix(pendingGroup, node.getIndex() + 1));
                } else if (pendingGroup != null) {
                    // A child object that is not in a list gets only the group name, with no row.
                    prefix.append(groupPrefix(pendingGroup));
                }
                pending = false;
            }
            // Parameter types are not looked up, so group names stop here. A following indexed
            // node still gives a row number.
            if (node.getKind() == ElementKind.PARAMETER) {
                pending = true;
                pendingGroup = null;
                ownerClass = null;
            } else if (node.getKind() == ElementKind.PROPERTY) {
                leafName = node.getName();
                // findField also searches superclasses. A property with no field, such as one
                // exposed only by a getter, ends group lookup for the rest of the path.
                Field field = ownerClass == null ? null : ReflectionUtils.findField(ownerClass, node.getName());
                pending = true;
                pendingGroup = field == null ? null : field.getAnnotation(SrmObjGroupMsg.class);
                // Following into the element type lets the groups of deeper lists resolve against
                // their own class.
                ownerClass = field == null ? null : elementClass(field);
            }
        }
        String message = violation.getMessage();
        if (violation.getConstraintDescriptor().getAnnotation() instanceof SrmNotEmpty) {
            SrmNotEmpty notEmpty = (SrmNotEmpty) violation.getConstraintDescriptor().getAnnotation();
            // The field name is added only when the validator itself left out the "[title]" part.
            if (CharSequenceUtil.isAllBlank(notEmpty.message(), notEmpty.zhMessage()) && leafName != null) {
                message = "[" + leafName + "]" + message;
            }
        }
        return prefix + message;
    }

    private static String groupPrefix(SrmObjGroupMsg group) {
        // The name comes from the translated key, then templateGroupName, then templateGroupCode.
        // If all are blank, no bracket is added.
        String name = CharSequenceUtil.isBlank(group.templateGroupI18Key()) ? group.templateGroupName()
                : I18nUtil.translate(group.templateGroupI18Key(), group.templateGroupName());
        if (CharSequenceUtil.isBlank(name)) {
            name = group.templateGroupCode();
        }
        return CharSequenceUtil.isBlank(name) ? "" : "[" + name + "]";
    }

    private static String rowPrefix(SrmObjGroupMsg group, int row) {
        String groupName = group == null ? "" : groupPrefix(group);
        // Example: group "明细" and row 3 give "[明细]第3行: ".
        return groupName + "第" + row + "行: ";
    }

    /**
     * 字段的值类型；集合取其元素类型
     */
    private static Class<?> elementClass(Field field) {
        // Maps are not Collections, so a map field keeps its declared type.
        if (Collection.class.isAssignableFrom(field.getType())
                && field.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            // A raw, wildcard or type-variable element type gives null, so groups below that list
            // are not found.
            return arg instanceof Class ? (Class<?>) arg : null;
        }
        return field.getType();
    }
}
