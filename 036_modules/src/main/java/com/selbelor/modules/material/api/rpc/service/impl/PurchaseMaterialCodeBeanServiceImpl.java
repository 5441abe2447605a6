/*
 * Serves category master data to remote callers by converting between PurchaseMaterialCode
 * entities and their transfer objects around calls to PurchaseMaterialCodeService, with one unit
 * lookup through PurchaseMaterialUnitService. Read methods take the service result and pass it
 * through SysUtil.copyProperties into DTOs. The batch update works the other way, copying DTOs
 * into entities before saving. Two lookups read the account from SysUtil.getLoginUser instead of a
 * parameter. If no user is returned, they fail with a NullPointerException at getElsAccount.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.material.api.dto.TreeMaterialCodeNodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 品类主数据
 */
@Service
public class PurchaseMaterialCodeBeanServiceImpl implements PurchaseMaterialCodeRpcService {

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Autowired
    private PurchaseMaterialUnitService materialUnitService;

    @Override
    public PurchaseMaterialCodeDTO selectById(String id) {

        PurchaseMaterialCode code = purchaseMaterialCodeService.getById(id);
        return SysUtil.copyProperties(code,PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> cateCodeList) {
        // The caller's account is not a parameter here. It comes from the current login, so
        // loginUser must not be null.
        LoginUser loginUser = SysUtil.getLoginUser();
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByCodeList(cateCodeList,loginUser.getElsAccount());
        return SysUtil.copyProperties(purchaseMaterialCodeList,PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> listByIds(String ids) {
        // ids is split on commas with no trimming, so "a1,b2" gives ["a1","b2"] and "a1, b2" gives
        // ["a1"," b2"] with the space kept. A null ids throws a NullPointerException.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByIds(idList);
        return SysUtil.copyProperties(purchaseMaterialCodeList,PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> listByElsAccount() {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByElsAccount(loginUser.getElsAccount());
        return SysUtil.copyProperties(purchaseMaterialCodeList,PurchaseMaterialCodeDTO.class);
    }

    @Override
    public boolean updateBatchById(List<PurchaseMaterialCodeDTO> list) {
        // The DTOs are turned into entities first because updateBatchById works on
        // PurchaseMaterialCode. Its boolean result is returned as given.
        List<PurchaseMaterialCode> purchaseMaterialCodes = SysUtil.copyProperties(list, PurchaseMaterialCode.class);
        return purchaseMaterialCodeService.updateBatchById(purchaseMaterialCodes);
    }

    @Override
    public List<TreeMaterialCodeNodeDTO> list(List<String> idList) {
        QueryWrapper<PurchaseMaterialCode> queryWrapper = new QueryWrapper<>();
        // A null or empty idList adds no id condition, so the wrapper that reaches
        // getMaterialCodeTree is unfiltered. A non-empty list limits the query to those ids.
        if(!CollectionUtils.isEmpty(idList)){
            queryWrapper.in("id",idList);
        }
        List<TreeMaterialCodeNode> materialCodeTree = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
        return SysUtil.copyProperties(materialCodeTree,TreeMaterialCodeNodeDTO.class);
    }

    /**
     * 基于品类编码和销方公司id查询采方是否存在对应的品类编码对应数据
     *
     * @param codes
     * @param elsAccount
     * @return
     */
    @Override
    public List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> codes, String elsAccount) {
        // Here the account comes from the parameter, unlike the login-based account used by
        // selectMaterialCateListByCodeList and listByElsAccount.
        List<PurchaseMaterialCode> list = purchaseMaterialCodeService.listMaterialCodeBySale(codes, elsAccount);
        return SysUtil.copyProperties(list,PurchaseMaterialCodeDTO.class);
    }

    /**
     * 根据物料料号查询基本单位及计量单位集合
     * @param materialNumber
     * @return
     */
    @Override
    public List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber){
        // This query goes to the unit service, not the category service. Its
        // PurchaseMaterialUnitVO results become PurchaseMaterialUnitNewDTO entries.
        List<PurchaseMaterialUnitVO> unitVOS = materialUnitService.getByMaterialNumber(materialNumber);
        return SysUtil.copyProperties(unitVOS,PurchaseMaterialUnitNewDTO.class);
    }
}
