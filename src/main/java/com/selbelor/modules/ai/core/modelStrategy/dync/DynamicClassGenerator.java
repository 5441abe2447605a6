/*
 * Generates response classes at runtime, at most once per fully qualified name. Each class gets
 * one String field per map entry, with a Description annotation holding that entry's text, plus a
 * no-argument constructor. The name is checked against a fixed package before the cache is
 * consulted, and the result is stored in a static map keyed by that name.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import dev.langchain4j.model.output.structured.Description;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtNewConstructor;
import javassist.NotFoundException;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ConstPool;
import javassist.bytecode.annotation.Annotation;
import javassist.bytecode.annotation.ArrayMemberValue;
import javassist.bytecode.annotation.MemberValue;
import javassist.bytecode.annotation.StringMemberValue;

public class DynamicClassGenerator {
    /**
     * The cache is shared by all generators and is never cleared, so a later config with a cached
     * name but different fields gets the first class back.
     */
    private static final Map<String, Class<?>> CLASS_CACHE = new ConcurrentHashMap<>();

    public Class<?> generateResponseClass(DynamicAiResponseObjConfig config)
            throws CannotCompileException, NotFoundException {
        // The name must be the fixed package followed by one segment of letters, digits or
        // underscores. For example, "Foo_1" passes, while "a.B" and "" fail because the pattern
        // needs at least one character and no further dot.
        if (!config.getLastResponseClassName().matches("^com\\.selbelor\\.modules\\.ai\\.core\\.modelStrategy\\.dync\\.[A-Za-z0-9_]+$")) {
            throw new SecurityException("不可用类名");
        }
        // ConcurrentHashMap runs this function only when the key is absent and blocks concurrent
        // callers for the same key, so one name is not generated twice.
        return CLASS_CACHE.computeIfAbsent(config.getLastResponseClassName(),className -> {
            try {
                ClassPool pool = ClassPool.getDefault();
                CtClass ctClass = pool.makeClass(className);

                // 添加字段和注解
                for (Map.Entry<String, String> entry : config.getFieldDescriptions().entrySet()) {
                    CtField field = new CtField(pool.get(String.class.getName()), entry.getKey(), ctClass);

                    // 字段注解
                    ConstPool constPool = ctClass.getClassFile().getConstPool();
                    // The visible tag keeps the annotation readable through reflection at runtime.
                    AnnotationsAttribute attr = new AnnotationsAttribute(constPool, AnnotationsAttribute.visibleTag);
                    Annotation annot = new Annotation(Description.class.getName(), constPool);
                    // Description.value() is a String array, so the text goes in as its one element.
                    ArrayMemberValue value = new ArrayMemberValue(new StringMemberValue(constPool), constPool);
                    value.setValue(new MemberValue[]{new StringMemberValue(entry.getValue(), constPool)});
                    annot.addMemberValue("value", value);
                    attr.addAnnotation(annot);

                    field.getFieldInfo().addAttribute(attr);
                    ctClass.addField(field);
                }

                // 添加无参构造
                ctClass.addConstructor(CtNewConstructor.defaultConstructor(ctClass));

                // Defined beside this class, in the package that the name check above requires.
                return ctClass.toClass(DynamicClassGenerator.class);
            } catch (Exception e) {
                // When the function throws, computeIfAbsent records no entry, and the wrapped
                // exception reaches the caller.
                throw new RuntimeException("Class generation failed", e);
            }
        });
    }
}
