/*
 * Builds a langchain4j AI service at runtime whose only method returns a class that is generated
 * on demand. It first asks DynamicClassGenerator for the response class matching the config, which
 * may come from that generator's cache. It then uses Javassist to build an interface declaring
 * generateResult(String) with that class as its return type, and passes the interface and the
 * model to AiServices.create.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.service.AiServices;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.CtNewMethod;
import javassist.NotFoundException;

import java.util.concurrent.atomic.AtomicLong;

public class DynamicAIServiceFactory {
    /**
     * The counter is static, so it is shared by every factory, and each generated interface name
     * stays distinct even when the same response class is wrapped again.
     */
    private static final AtomicLong INTERFACE_SEQ = new AtomicLong();

    private final DynamicClassGenerator generator = new DynamicClassGenerator();

    /**
     * T is not checked, so the proxy is simply cast to whatever type the caller assigns it to.
     */
    public <T> T createService(DynamicAiResponseObjConfig config, ChatLanguageModel model) {
        try {
            // 生成返回类
            Class<?> responseClass = generator.generateResponseClass(config);

            Class<?> extractorInterface = createExtractorInterface(responseClass);

            return (T) AiServices.create(extractorInterface, model);
        } catch (Exception e) {
            // Checked Javassist exceptions, and any other failure, reach the caller as an
            // unchecked exception that keeps the cause.
            throw new RuntimeException("Service creation failed", e);
        }
    }

    private Class<?> createExtractorInterface(Class<?> returnType)
            throws CannotCompileException, NotFoundException {
        ClassPool pool = ClassPool.getDefault();
        // The interface name comes from the response class's simple name plus a sequence number,
        // e.g. Foo gives DynamicExtractor_Foo_1.
        CtClass ctInterface = pool.makeInterface("DynamicExtractor_" + returnType.getSimpleName()
                + "_" + INTERFACE_SEQ.incrementAndGet());

        // 创建方法生成结果
        CtClass returnCtClass = pool.get(returnType.getName());
        // The method has one String parameter, returns the response class and declares no thrown
        // exceptions, because the null is passed in place of an exception array.
        CtMethod method = CtNewMethod.abstractMethod(
                returnCtClass,
                "generateResult",
                new CtClass[]{pool.get(String.class.getName())},
                null,
                ctInterface
        );
        ctInterface.addMethod(method);

        return ctInterface.toClass();
    }
}
