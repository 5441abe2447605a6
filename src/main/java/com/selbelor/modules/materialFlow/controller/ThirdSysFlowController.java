/*
 * Exposes one POST endpoint through which a third-party system queries material flow details
 * directly. The request DTO is copied, by matching property names, into both a head entity and a
 * detail query VO. Both objects go to the service's core detail query together with the DTO's page
 * number and size, and the raw result is returned.
 */
package com.selbelor.modules.materialFlow.controller;

import cn.hutool.json.JSONUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.materialFlow.dto.ThirdSysFlowDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.vo.LxCoreVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 三方流向直连
 */
@Api(tags = "三方流向直连-SRM底侧")
@RequestMapping("/third_sys/flow")
@RestController
public class ThirdSysFlowController {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(ThirdSysFlowController.class);

    @Autowired
    private SaleMaterialFlowHeadService saleMaterialFlowHeadService;

    /**
     * Unlike the supplier detail endpoints, no flow type is forced, and the LxCoreVO is returned
     * unchanged, with its total and data but no computed page count.
     */
    @PostMapping(value = "/batch")
    @ApiOperation(value = "分页查询", notes = "分页查询")
    public Result<?> batch(@RequestBody ThirdSysFlowDTO dto) {
        // The DTO and both objects converted from it are logged, so a property that failed to copy
        // can be traced.
        log.info("三方流向直连,入参: {}", JSONUtil.toJsonStr(dto));
        SaleMaterialFlowHead dbSaleMaterialFlowHead = new SaleMaterialFlowHead();
        BeanUtils.copyProperties(dto, dbSaleMaterialFlowHead);
        log.info("三方流向直连,转换为申请单：{}", JSONUtil.toJsonStr(dbSaleMaterialFlowHead));
        SaleMaterialFLowDetailVO saleMaterialFlowHead = new SaleMaterialFLowDetailVO();
        BeanUtils.copyProperties(dto, saleMaterialFlowHead);
        log.info("三方流向直连,转换为查询条件：{}", JSONUtil.toJsonStr(saleMaterialFlowHead));
        // Calls the core query directly with true as the first argument, where the supplier
        // endpoints go through queryMaterialFlowDetail instead.
        LxCoreVO coreVO = saleMaterialFlowHeadService.queryMaterialFlowDetailCore(true, dto.getPageNo(), dto.getPageSize(), dbSaleMaterialFlowHead, saleMaterialFlowHead);
        log.info("三方流向直连,查询出的数据总数：{}", coreVO.getTotal());
        return Result.ok(coreVO);
    }

}
