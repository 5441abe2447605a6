package com.selbelor.modules.enterpriseorgan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganMiddle;
import com.selbelor.modules.enterpriseorgan.enumerate.ElsTopManEnterpriseOrganStatusEmun;
import com.selbelor.modules.enterpriseorgan.mapper.ElsTopManEnterpriseOrganHeadMapper;
import com.selbelor.modules.enterpriseorgan.mapper.ElsTopManEnterpriseOrganMiddleMapper;
import com.selbelor.modules.enterpriseorgan.rpc.service.EnterpriseOrganInvokeMainRpcService;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganHeadService;
import com.selbelor.modules.enterpriseorgan.utils.CommonSortUtils;
import com.selbelor.modules.enterpriseorgan.utils.QueryOrganParam;
import com.selbelor.modules.enterpriseresource.dto.FrozenOrDeleteDTO;
import com.selbelor.modules.enterpriseresource.exception.EnterpriseTopManException;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/****
 *
 *
 *@Description: elstopmanenterpriseorgan_head数据处理实现层
 */
@Service
public class ElsTopManEnterpriseOrganHeadServiceImpl extends BaseServiceImpl<ElsTopManEnterpriseOrganHeadMapper, ElsTopManEnterpriseOrganHead> implements ElsTopManEnterpriseOrganHeadService {

    @Autowired
    private ElsTopManEnterpriseOrganHeadMapper organHeadMapper;
    @Autowired
    private EnterpriseOrganInvokeMainRpcService enterpriseOrganInvokeMainRpcService;

    @Autowired
    private ElsTopManEnterpriseOrganMiddleMapper middleMapper;

    @Autowired
    private PermissionDataRpcService permissionDataRpcService;

    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Transactional
    @Override
    public void add(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead) {
        if(elsTopManEnterpriseOrganHead.getPlatform() == null || "".equals(elsTopManEnterpriseOrganHead.getPlatform())){
            elsTopManEnterpriseOrganHead.setPlatform("1");
        }
        ElsTopManEnterpriseOrganMiddle middle = new ElsTopManEnterpriseOrganMiddle();
        middle.setOrganId(elsTopManEnterpriseOrganHead.getOrganId());
        middle.setPlatform(elsTopManEnterpriseOrganHead.getPlatform());
        middle.setStatus("1");
        middleMapper.insert(middle);
        elsTopManEnterpriseOrganHead.setConfirmStatus(ElsTopManEnterpriseOrganStatusEmun.UN_CONFIRM.getValue());
        elsTopManEnterpriseOrganHead.setLead(SysUtil.getLoginUser().getSubAccount());
        baseMapper.insert(elsTopManEnterpriseOrganHead);//添加企业机构信息
    }


    @Override
    public void edit(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead) {
        String id = elsTopManEnterpriseOrganHead.getId();
        ElsTopManEnterpriseOrganHead byId = organHeadMapper.selectById(id);
        if(byId == null){
            throw new ELSBootException("该记录不存在");
        }
        if("0".equals(byId.getConfirmStatus())){
            throw new ELSBootException("该状态还未确认，请先确认");
        }
        if(!TenantContext.getTenant().equals(byId.getElsAccount())){
            throw new ELSBootException("你无权限操作该机构信息");
        }
        UpdateWrapper<ElsTopManEnterpriseOrganHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().eq(ElsTopManEnterpriseOrganHead::getId,elsTopManEnterpriseOrganHead.getId());
        String lead = elsTopManEnterpriseOrganHead.getLead();
        if(lead != null && !"".equals(lead)){
            updateWrapper.lambda().set(ElsTopManEnterpriseOrganHead::getLead,elsTopManEnterpriseOrganHead.getLead());
        }
        updateWrapper.lambda().set(ElsTopManEnterpriseOrganHead::getWechat,elsTopManEnterpriseOrganHead.getWechat())
                .set(ElsTopManEnterpriseOrganHead::getLink,elsTopManEnterpriseOrganHead.getLink())
                .set(ElsTopManEnterpriseOrganHead::getPhone,elsTopManEnterpriseOrganHead.getPhone())
                .set(ElsTopManEnterpriseOrganHead::getPurposeType,elsTopManEnterpriseOrganHead.getPurposeType())
                .set(ElsTopManEnterpriseOrganHead::getUpdateBy, TenantContext.getTenant())
                .set(ElsTopManEnterpriseOrganHead::getUpdateTime,new Date());
        int count = baseMapper.update(null, updateWrapper);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        QueryWrapper<ElsTopManEnterpriseOrganHead> deleteWrapper = new QueryWrapper<>();
        deleteWrapper.lambda().eq(ElsTopManEnterpriseOrganHead::getId,id)
                .eq(ElsTopManEnterpriseOrganHead::getElsAccount,TenantContext.getTenant());
        baseMapper.delete(deleteWrapper);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public Object pageMcnList(IPage<ElsTopManEnterpriseOrganHead> page, HttpServletRequest req,ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo) {
        String platform = elsTopManEnterpriseOrganHeadQueryVo.getPlatform();
        Assert.isTrue(StringUtils.isNotEmpty(platform), I18nUtil.translate("","参数平台不能为空!"));
        QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper = QueryOrganParam.getQueryParam("0", elsTopManEnterpriseOrganHeadQueryVo);
        List<String> categoryList = CommonSortUtils.getSearchCategory(elsTopManEnterpriseOrganHeadQueryVo);
        CommonSortUtils.getOrder(elsTopManEnterpriseOrganHeadQueryVo,queryWrapper);
        List<String> companyList = permissionDataRpcService.getCompany("companyResource");
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        switch(platform){
            case "1" :
                String topmanNums = elsTopManEnterpriseOrganHeadQueryVo.getAuthorNums();
                if(topmanNums != null){
                    String[] numbsTag = topmanNums.split("-");
                    if(numbsTag.length > 0){
                        elsTopManEnterpriseOrganHeadQueryVo.setAuthorNumMin(new BigDecimal(numbsTag[0]));
                    }
                    if(numbsTag.length > 1){
                        elsTopManEnterpriseOrganHeadQueryVo.setAuthorNumMax(new BigDecimal(numbsTag[1]));
                    }
                }
                return organHeadMapper.pageMcnList(page,queryWrapper,categoryList,companyList,company,elsTopManEnterpriseOrganHeadQueryVo);
            case "3" :
                return organHeadMapper.xhsPageMcnList(page,queryWrapper,categoryList,companyList,company);
            default:
                return null;
        }
    }

    @Override
    public Object pageAttractList(IPage<ElsTopManEnterpriseOrganHead> page, HttpServletRequest req, ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo) {
        String platform = elsTopManEnterpriseOrganHeadQueryVo.getPlatform();
        Assert.isTrue(StringUtils.isNotEmpty(platform), I18nUtil.translate("","参数平台不能为空!"));
        QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper = QueryOrganParam.getQueryParam("1",elsTopManEnterpriseOrganHeadQueryVo);
        List<String> categoryList = CommonSortUtils.getSearchCategory(elsTopManEnterpriseOrganHeadQueryVo);
        CommonSortUtils.getOrder(elsTopManEnterpriseOrganHeadQueryVo,queryWrapper);
        List<String> companyList = permissionDataRpcService.getCompany("companyResource");
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        switch(platform){
            case "1" :
                return organHeadMapper.pageAttractList(page,queryWrapper, elsTopManEnterpriseOrganHeadQueryVo.getPlatform(),categoryList,companyList,company);
            case "2":
                return organHeadMapper.ksPageAttractList(page,queryWrapper, elsTopManEnterpriseOrganHeadQueryVo.getPlatform(),categoryList,companyList,company);
            default:
                return null;
        }
    }

    @Override
    public void confirmStatus(String id) {
        updateStatus(id,"1","该记录已经确认，无需再次确认");
    }

    @Transactional
    @Override
    public void refuseStatus(String id) {
        ElsTopManEnterpriseOrganHead organHead = updateStatus(id,"2","该记录已经拒绝，无需再次拒绝");
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        ElsTopManEnterpriseOrganMiddle middle = new ElsTopManEnterpriseOrganMiddle();
        middle.setOrganId(organHead.getOrganId());
        middle.setPlatform(organHead.getPlatform());
        middle.setElsAccount(organHead.getElsAccount());
        middle.setCompany(company);
        middleMapper.deleteByOrgan(middle);
    }

    private ElsTopManEnterpriseOrganHead updateStatus(String id,String status,String message){
        ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead = organHeadMapper.selectById(id);
        if(elsTopManEnterpriseOrganHead == null){
            throw new ELSBootException("该记录不存在");
        }
        if("1".equals(elsTopManEnterpriseOrganHead.getConfirmStatus())){
            throw new ELSBootException(message);
        }
        UpdateWrapper<ElsTopManEnterpriseOrganHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().eq(ElsTopManEnterpriseOrganHead::getId,id)
                .eq(ElsTopManEnterpriseOrganHead::getElsAccount,TenantContext.getTenant())
                .set(ElsTopManEnterpriseOrganHead::getConfirmStatus,status)
                .set(ElsTopManEnterpriseOrganHead::getUpdateBy, TenantContext.getTenant())
                .set(ElsTopManEnterpriseOrganHead::getUpdateTime,new Date())
                .set(ElsTopManEnterpriseOrganHead::getConfirmedTime,new Date());
        if("2".equals(status)){
            updateWrapper.lambda().set(BaseEntity::getDeleted,"1");
        }
        int count = organHeadMapper.update(null,updateWrapper);
        if(count == 0){
            throw new ELSBootException("你无权限操作该机构信息");
        }
        return elsTopManEnterpriseOrganHead;
    }

    @Override
    public Map<String,String> toEnterprise(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead) {
        PurchaserOrganHeadDTO organHead = enterpriseOrganInvokeMainRpcService.getOrganHeadById(elsTopManEnterpriseOrganHead.getPlatform(), elsTopManEnterpriseOrganHead.getOrganId());
        if(organHead == null){
            throw new ELSBootException("系统中查询不到选择的行业信息-机构资源数据!");
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        elsTopManEnterpriseOrganHead.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
        if(StringUtils.isNotEmpty(organHead.getOrgElsAccount())){
            elsTopManEnterpriseOrganHead.setElsAccount(loginUser.getElsAccount());
            this.add(elsTopManEnterpriseOrganHead);
            return null;
        }
        elsTopManEnterpriseOrganHead.setElsAccount(loginUser.getElsAccount());
        this.add(elsTopManEnterpriseOrganHead);
        return null;
    }

    @Override
    public ElsTopManEnterpriseOrganHead queryLastRecordInfo(String platform, String organId) {
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead = baseMapper.selectLastRecordInfo(TenantContext.getTenant(), platform, organId,company);
        if(elsTopManEnterpriseOrganHead == null){
            elsTopManEnterpriseOrganHead = new ElsTopManEnterpriseOrganHead();
            elsTopManEnterpriseOrganHead.setPlatform(platform);
            elsTopManEnterpriseOrganHead.setOrganId(organId);
        }
        elsTopManEnterpriseOrganHead.setId(null);
        return elsTopManEnterpriseOrganHead;
    }

    @Override
    public void frozenOrDelete(FrozenOrDeleteDTO dto) {
        if(StringUtils.isBlank(dto.getRemark())){
            throw new EnterpriseTopManException.ParamValid("移除原因不能为空");
        }
        LambdaUpdateWrapper<ElsTopManEnterpriseOrganHead> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ElsTopManEnterpriseOrganHead::getDeleted,"1");
        wrapper.set(ElsTopManEnterpriseOrganHead::getRemark,dto.getRemark());
        wrapper.eq(ElsTopManEnterpriseOrganHead::getId, dto.getId());
        wrapper.eq(ElsTopManEnterpriseOrganHead::getElsAccount, TenantContext.getTenant());
        baseMapper.update(new ElsTopManEnterpriseOrganHead(),wrapper);
    }
}
