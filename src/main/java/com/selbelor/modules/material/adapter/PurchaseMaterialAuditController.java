/*
 * Exposes two HTTP endpoints that wrap a posted material head in workflow input and output objects
 * and pass them straight to the material audit callback service, so the start and complete
 * callbacks can be triggered over HTTP. Both endpoints return an ok result once the service call
 * returns.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import io.swagger.annotations.Api;

import java.util.Arrays;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/material/audit")
@Api(tags="物料主数据头")
public class PurchaseMaterialAuditController {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialAuditController.class);

    @Resource
    private PurchaseMaterialAuditOptCallBackServiceImpl purchaseMaterialAuditOptCallBackService;

    @PostMapping("/startCallBack")
    public Result<?> startCallBack(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
        AuditInputParamDTO inputParamVO = new AuditInputParamDTO();
        inputParamVO.setParams(JSONObject.toJSONString(purchaseMaterialHeadPage));
        AuditOutputParamDTO outputParamVO = new AuditOutputParamDTO();
        // startCallBack sends one message per entry of this list, so this single fixed entry
        // yields one message.
        outputParamVO.setNextAuditUserList(Arrays.asList("1005"));
        purchaseMaterialAuditOptCallBackService.startCallBack(inputParamVO,outputParamVO);
        return Result.ok();
    }


    @PostMapping("/completeCallBack")
    public Result<?> completeCallBack(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
        AuditInputParamDTO inputParamVO = new AuditInputParamDTO();
        inputParamVO.setBusinessId(purchaseMaterialHeadPage.getId());
        inputParamVO.setBusinessType("material");
        AuditOutputParamDTO outputParamVO = new AuditOutputParamDTO();
        outputParamVO.setAuditStatus(purchaseMaterialHeadPage.getAuditStatus());
        purchaseMaterialAuditOptCallBackService.completeCallBack(inputParamVO,outputParamVO);
        return Result.ok();
    }

}
