/*
 * Base for outbound interface-platform calls: before and after return the request unchanged by
 * default, and convertInterfaceResult parses a raw response into the wrapper E, rejects an
 * unsuccessful one, and returns its result. Extending TypeReference lets the subclass's declared
 * generic type drive fastjson parsing.
 */
package com.selbelor.modules.extend.api.srmInterface.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.extend.api.srmInterface.res.InterfaceResVO;
import lombok.extern.slf4j.Slf4j;

import org.springframework.util.Assert;

@Slf4j
public abstract class InterfaceBaseService<E extends InterfaceResVO<K>, K> extends TypeReference<E> implements InterfaceCustomExtendRpcService {

    protected K convertInterfaceResult(JSONObject result) {

        // Passing this as the type reference keeps the nested result type when parsing.
        final E interfaceResVO = JSONObject.parseObject(result.toJSONString(), this);
        Assert.isTrue(interfaceResVO.isSuccess(), String.format("调用接口平台失败！失败原因：%s", interfaceResVO.getMessage()));
        return interfaceResVO.getResult();
    }

    /**
     * 调用前处理请求数据
     *
     * @param param
     * @return com.alibaba.fastjson.JSONObject
     * @Param [param, custom]
     */
    @Override
    public JSONObject before(JSONObject param, Object custom) {
        return param;
    }

    @Override
    public JSONObject after(JSONObject param, JSONObject param2, Object custom) {
        return param;
    }
}
