/*
 * Serves QIP order heads under /qip/qipOrderHead and ties reads to the current tenant through
 * getTenantId(). Listing, fetching by id and fetching lines all add an els_account condition. The
 * two id lookups return an error Result when the head is not found for that account, and the lines
 * come from QipOrderItemService by head id. Creation hands the whole VO to saveMain. A separate
 * noToken endpoint updates a head's status using the account and order code given in the request.
 */
package com.selbelor.modules.qip.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.qip.entity.QipOrderHead;
import com.selbelor.modules.qip.entity.QipOrderItem;
import com.selbelor.modules.qip.service.QipOrderHeadService;
import com.selbelor.modules.qip.service.QipOrderItemService;
import com.selbelor.modules.qip.vo.QipOrderHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: QIP订单头
 */
@RestController
@RequestMapping("/qip/qipOrderHead")
@Api(tags = "QIP订单头")
public class QipOrderHeadController extends BaseController<QipOrderHead, QipOrderHeadService> {
    /**
     * Used for heads: paging, the ownership lookups and status updates.
     */
    @Autowired
    private QipOrderHeadService qipOrderHeadService;
    /**
     * Supplies the lines of a head through selectByMainId, with the head id as the main id.
     */
    @Autowired
    private QipOrderItemService qipOrderItemService;

    /**
     * 分页列表查询
     *
     * @param qipOrderHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(QipOrderHead qipOrderHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<QipOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(qipOrderHead, req.getParameterMap());
        Page<QipOrderHead> page = new Page<QipOrderHead>(pageNo, pageSize);
        // Added after the generated filters, and both conditions are ANDed, so a client-supplied
        // els_account cannot widen the result; only the tenant's own heads match.
        queryWrapper.eq("els_account", getTenantId());
        IPage<QipOrderHead> pageList = qipOrderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "QIP订单头", value = "订单开通")
    @ApiOperation(value = "订单开通", notes = "订单开通")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody QipOrderHeadVO qipOrderHeadPage) {
        // saveMain receives the whole VO, head and lines together, and the same VO is returned
        // afterwards.
        qipOrderHeadService.saveMain(qipOrderHeadPage);
        return Result.ok(qipOrderHeadPage);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Requiring both id and els_account means a head that belongs to another account is
        // reported as not found rather than returned.
        QueryWrapper<QipOrderHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", getTenantId());
        QipOrderHead qipOrderHead = qipOrderHeadService.getOne(queryWrapper);
        if (qipOrderHead == null) {
            return Result.error("未找到对应数据");
        }
        QipOrderHeadVO qipOrderHeadVO = new QipOrderHeadVO();
        // Copies same-named properties from the entity into the VO; the line list is set
        // separately afterwards.
        BeanUtils.copyProperties(qipOrderHead, qipOrderHeadVO);
        List<QipOrderItem> qipOrderItemList = qipOrderItemService.selectByMainId(id);
        qipOrderHeadVO.setQipOrderItemList(qipOrderItemList);
        return Result.ok(qipOrderHeadVO);
    }

    /**
     * 通过QIP订单头id查询QIP订单行
     */
    @ApiOperation(value = "通过QIP订单头id查询QIP订单行", notes = "通过QIP订单头id查询QIP订单行")
    @GetMapping(value = "/queryQipOrderItemByMainId")
    public Result<?> queryQipOrderItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Checks that the head exists for this tenant before loading lines; without this check,
        // the lines of any head could be fetched by id alone.
        if (qipOrderHeadService.count(new QueryWrapper<QipOrderHead>().eq("id", id).eq("els_account", getTenantId())) == 0) {
            return Result.error("未找到对应数据");
        }
        List<QipOrderItem> qipOrderItemList = qipOrderItemService.selectByMainId(id);
        return Result.ok(qipOrderItemList);
    }

    /**
     * 订单状态返回
     */
    @AutoLog(busModule = "QIP订单状态返回", value = "订单状态返回")
    @ApiOperation(value = "订单状态返回", notes = "订单状态返回")
    @GetMapping(value = "/noToken/orderStatus/")
    public void receiveProductData(@RequestParam(name = "elsAccount") String elsAccount,
                                   @RequestParam(name = "orderCode") String orderCode,
                                   @RequestParam(name = "orderStatus") String orderStatus) {

        // The account comes from the request parameter rather than getTenantId(); the account and
        // order code together pick the head.
        QueryWrapper<QipOrderHead> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        wrapper.eq("order_code", orderCode);
        QipOrderHead head = qipOrderHeadService.getOne(wrapper);
        // An unknown account and order code pair is ignored silently, and the void return gives
        // the caller no response body either way. getOne throws if more than one head matches.
        if (head != null) {
            head.setOrderStatus(orderStatus);
            qipOrderHeadService.updateById(head);
        }
     }
}
