/*
 * Answers purchase-side RPC queries on material master data by first resolving non-deleted head
 * rows, by goods id or by material number, and then querying child tables keyed by head_id.
 * queryByGoodsId returns the unit rows of the matched heads and getStandardType returns their
 * extends rows, each copied into DTOs. checkGoodsid returns nothing and throws an ELSBootException
 * when the required base records are absent. The head and unit mappers are injected, but the three
 * services are fetched from the Spring context inside each call, and no state is kept between
 * calls.
 */
package com.selbelor.modules.material.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialHeadExtendsDTO;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialUnitDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  商品主数据
 *  为采购侧提供rpc服务
 * </p>
 *
 */
@Service
public class PurchaseMaterialHeadRpcServiceImpl implements PurchaseMaterialHeadRpcService {

    /**
     * Reads head rows only in queryByGoodsId; the other two methods query heads through
     * PurchaseMaterialHeadService instead.
     */
    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;

    /**
     * Used only to fetch unit rows by head_id.
     */
    @Resource
    private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;

    @Override
    public List<PurchaseMaterialUnitDTO> queryByGoodsId(List<String> goodsids) {
        // Starts empty so that, when no head matches, the second emptiness check below skips the
        // copy and an empty list is returned.
        List<PurchaseMaterialUnit> purchaseMaterialUnits = new ArrayList<>();
        List<PurchaseMaterialUnitDTO> purchaseMaterialUnitDTOS = new ArrayList<>();
        QueryWrapper<PurchaseMaterialHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        // Goods ids are matched against the fbk6 column of the head table, not against a goods_id
        // column.
        queryWrapper.in("fbk6",goodsids);
        List<PurchaseMaterialHead> purchaseMaterialHeads = purchaseMaterialHeadMapper.selectList(queryWrapper);
        if(CollectionUtil.isNotEmpty(purchaseMaterialHeads)){
            // The head ids become the IN list for the unit query, so the units of all matched
            // heads are loaded in one round trip.
            List<String> headIdCollect = purchaseMaterialHeads.stream().map(
                    BaseEntity::getId
                    ).distinct().collect(Collectors.toList());
            QueryWrapper<PurchaseMaterialUnit> unitQueryWrapper = new QueryWrapper<>();
            unitQueryWrapper.eq("is_deleted",CommonConstant.DEL_FLAG_0);
            unitQueryWrapper.in("head_id",headIdCollect);
            purchaseMaterialUnits = purchaseMaterialUnitMapper.selectList(unitQueryWrapper);

        }
        if(CollectionUtil.isNotEmpty(purchaseMaterialUnits)){
            purchaseMaterialUnits.forEach(
                    item->{
                        PurchaseMaterialUnitDTO purchaseMaterialUnitDTO = new PurchaseMaterialUnitDTO();
                        // Each unit becomes a DTO by name-matched property copy; the order follows
                        // the unit query result.
                        BeanUtils.copyProperties(item,purchaseMaterialUnitDTO);
                        purchaseMaterialUnitDTOS.add(purchaseMaterialUnitDTO);
                    }
            );
        }

        return purchaseMaterialUnitDTOS;
    }


    /**
     * 检查商品是否有首营
     *
     * @param materailNumbers 商品编码
     */
    @Override
    public void checkGoodsid(List<String> materailNumbers) {
        QueryWrapper<PurchaseMaterialHead> headQueryWrapper = new QueryWrapper<>();
        headQueryWrapper.in("material_number", materailNumbers).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        // The service beans are looked up from the Spring context on each call rather than
        // injected, so the context must be initialized before this runs.
        PurchaseMaterialHeadService purchaseMaterialHeadService = SpringContextUtils.getBean(PurchaseMaterialHeadService.class);
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(headQueryWrapper);
        //根据商品编号查询商品
        if (CollectionUtil.isNotEmpty(list)) {
            // The check runs in three stages: heads by material number, then those heads whose
            // extends row has gsp_flag "1", then, for those material numbers, a base row with
            // audit_status "2". If either of the first two stages finds nothing, the method
            // returns without error.
            List<String> ids = list.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            QueryWrapper<PurchaseMaterialHeadExtends> extendsQueryWrapper = new QueryWrapper<>();
            extendsQueryWrapper.in("head_id", ids).eq("gsp_flag", "1").eq("is_deleted", CommonConstant.DEL_FLAG_0);
            PurchaseMaterialHeadExtendsService purchaseMaterialHeadExtendsService = SpringContextUtils.getBean(PurchaseMaterialHeadExtendsService.class);
            List<PurchaseMaterialHeadExtends> purchaseMaterialHeadExtendsList = purchaseMaterialHeadExtendsService.list(extendsQueryWrapper);
            if (CollectionUtil.isNotEmpty(purchaseMaterialHeadExtendsList)) {

                List<String> headIds = purchaseMaterialHeadExtendsList.stream().map(PurchaseMaterialHeadExtends::getHeadId).distinct().collect(Collectors.toList());
                // Only heads with a flagged extends row are checked further; heads without one
                // pass regardless of base records.
                List<PurchaseMaterialHead> materialNumberList = list.stream().filter(item -> headIds.contains(item.getId())).collect(Collectors.toList());
                List<String> numberCollect = materialNumberList.stream().map(PurchaseMaterialHead::getMaterialNumber).distinct().collect(Collectors.toList());

                QueryWrapper<PurchaseMaterialHeadBase> headExtendsQueryWrapper = new QueryWrapper<>();
                headExtendsQueryWrapper.in("material_number", numberCollect).eq("audit_status", "2").eq("is_deleted", CommonConstant.DEL_FLAG_0);
                PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService = SpringContextUtils.getBean(PurchaseMaterialHeadBaseService.class);
                List<PurchaseMaterialHeadBase> purchaseMaterialHeadBases = purchaseMaterialHeadBaseService.list(headExtendsQueryWrapper);
                List<String> materialNames = new ArrayList<>();
                // The negated isNotEmpty means the base query returned nothing, so every flagged
                // head fails and all their names go into the message.
                if (!CollectionUtil.isNotEmpty(purchaseMaterialHeadBases)) {
                    materialNames = materialNumberList.stream().map(PurchaseMaterialHead::getMaterialName).collect(Collectors.toList());
                    String join = StringUtils.join(materialNames, ",");
                    throw new ELSBootException("商品名称为 " + join + " 没有首营，请修改之后再提交");
                }

                List<String> baseCollect = purchaseMaterialHeadBases.stream().map(PurchaseMaterialHeadBase::getMaterialNumber).distinct().collect(Collectors.toList());
                // Otherwise, only flagged heads whose material number has no base row with
                // audit_status "2" fail. Example: numbers A, B and C, with A and B flagged and a
                // base row only for A, leave B, so the exception names B's material name.
                List<PurchaseMaterialHead> materialHeads = materialNumberList.stream().filter(item -> !baseCollect.contains(item.getMaterialNumber())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(materialHeads)) {
                    // Names are joined with commas and not deduplicated, so two heads sharing a
                    // number and name show that name twice.
                    materialNames = materialHeads.stream().map(PurchaseMaterialHead::getMaterialName).collect(Collectors.toList());
                    String join = StringUtils.join(materialNames, ",");
                    throw new ELSBootException("商品名称为 " + join + " 没有首营，请修改之后再提交");
                }

            }

        }
    }

    @Override
    public List<PurchaseMaterialHeadExtendsDTO> getStandardType(List<String> materailNumbers) {
        // Loads heads by material number, then returns every non-deleted extends row belonging to
        // them as DTOs; unlike checkGoodsid, no gsp_flag filter is applied.
        List<PurchaseMaterialHeadExtendsDTO> standardTypeList = new ArrayList<>();
        QueryWrapper<PurchaseMaterialHead> headQueryWrapper = new QueryWrapper<>();
        headQueryWrapper.in("material_number", materailNumbers).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        PurchaseMaterialHeadService purchaseMaterialHeadService = SpringContextUtils.getBean(PurchaseMaterialHeadService.class);
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(headQueryWrapper);
        //根据商品编号查询商品
        if (CollectionUtil.isNotEmpty(list)) {
            List<String> ids = list.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            QueryWrapper<PurchaseMaterialHeadExtends> extendsQueryWrapper = new QueryWrapper<>();
            extendsQueryWrapper.in("head_id", ids).eq("is_deleted", CommonConstant.DEL_FLAG_0);
            PurchaseMaterialHeadExtendsService purchaseMaterialHeadExtendsService = SpringContextUtils.getBean(PurchaseMaterialHeadExtendsService.class);
            List<PurchaseMaterialHeadExtends> purchaseMaterialHeadExtendsList = purchaseMaterialHeadExtendsService.list(extendsQueryWrapper);
            // An empty result from either query leaves standardTypeList empty, so callers get an
            // empty list, not null.
            if (CollectionUtil.isNotEmpty(purchaseMaterialHeadExtendsList)) {
                purchaseMaterialHeadExtendsList.forEach(
                        item -> {
                            PurchaseMaterialHeadExtendsDTO dto = new PurchaseMaterialHeadExtendsDTO();
                            BeanUtils.copyProperties(item, dto);
                            standardTypeList.add(dto);
                        }
                );
            }
        }
        return standardTypeList;
    }
}
