/*
 * Stores and reads field-mapping rows that belong to connector interfaces, and turns one account's
 * rows for an interface code into a tree. Writes and main-id lookups go straight to the mapper.
 * The finder methods build MyBatis-Plus lambda queries and copy the matched entities into DTO
 * lists. One finder first picks the most recently updated enabled interface for an implementing
 * bean, and uses that interface's id as the head id when none is given. The tree builder reads
 * rows in sort order, rejects some repeated node keys, picks the root row by its parent marker and
 * links children through nodeKey and nodeParent.
 */
package com.selbelor.modules.third.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.mapper.ConnectorFieldMappingMapper;
import com.selbelor.modules.third.mapper.ConnectorInterfaceMapper;
import com.selbelor.modules.third.service.ConnectorFieldMappingService;
import com.google.common.collect.Lists;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ConnectorFieldMappingServiceImpl extends BaseServiceImpl<ConnectorFieldMappingMapper, ConnectorFieldMapping> implements ConnectorFieldMappingService {

    /**
     * Value a row's nodeParent must hold for findByInterfaceCode to take that row as the tree
     * root.
     */
    private static final String ROOT_KEY = "[root]";

    /**
     * Used only to look up the enabled interface row whose id can stand in for a missing head id.
     */
    @Autowired
    private ConnectorInterfaceMapper connectorInterfaceMapper;

    @Override
    public void add(ConnectorFieldMapping connectorFieldMapping) {
        save(connectorFieldMapping);
    }

    @Override
    public void edit(ConnectorFieldMapping connectorFieldMapping) {
        int count = this.baseMapper.updateById(connectorFieldMapping);
        // updateById returns the number of rows changed. Zero makes Spring's Assert throw an
        // IllegalArgumentException with the translated message, so an update that matched no row
        // is reported instead of passing silently.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ConnectorFieldMapping> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public boolean deleteByMainId(String mainId) {
        return baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<ConnectorFieldMapping> selectByMainIds(List<String> mainId) {
        return baseMapper.selectByMainIds(mainId);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode,String headId) {
        LambdaQueryWrapper<ConnectorFieldMapping> wrapper = new LambdaQueryWrapper<>();
        // An empty account adds no account filter, so the query then matches the interface code
        // across all accounts. The interface code filter is always added.
        wrapper.eq(CharSequenceUtil.isNotEmpty(elsAccount), ConnectorFieldMapping::getElsAccount, elsAccount)
                .eq(ConnectorFieldMapping::getSrmInterfaceCode, srmInterfaceCode);
        // A blank head id (null, empty or whitespace) leaves the head filter out, so mappings of
        // every head for the code are returned.
        if(StrUtil.isNotBlank(headId)){
            wrapper.eq(CharSequenceUtil.isNotEmpty(headId),ConnectorFieldMapping::getHeadId, headId);
        }

        List<ConnectorFieldMapping> list = this.list(wrapper);
        // Hutool copies each entity into a new DTO by matching properties; no matches gives an
        // empty list.
        List<ConnectorFieldMappingDTO> connectorInterfaceOuts = Convert.toList(ConnectorFieldMappingDTO.class, list);
        return connectorInterfaceOuts;
    }

    /**
     * 按实现Bean查找最近更新的已启用接口配置，headId为空时使用该接口的id查询字段映射
     * @param elsAccount
     * @param srmInterfaceCode
     * @param beanName
     * @param headId
     * @return
     */
    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId) {
        LambdaQueryWrapper<ConnectorInterface> wrapper = new LambdaQueryWrapper<>();
        // Only interfaces with enable "1" for this account, code and bean qualify. Newest
        // updateTime comes first, so index 0 is the latest edited configuration.
        wrapper.eq(ConnectorInterface::getElsAccount, elsAccount)
                .eq(ConnectorInterface::getSrmInterfaceCode, srmInterfaceCode)
                .eq(ConnectorInterface::getImplementBean, beanName)
                .eq(ConnectorInterface::getEnable,"1")
                .orderByDesc(ConnectorInterface::getUpdateTime);
        List<ConnectorInterface> interfacelst = connectorInterfaceMapper.selectList(wrapper);
        if(CollUtil.isNotEmpty(interfacelst)){
            ConnectorInterface companyConnectorInterface = interfacelst.get(0);
            LambdaQueryWrapper<ConnectorFieldMapping> wrapper2 = new LambdaQueryWrapper<>();
            // An empty head id falls back to the chosen interface's id. For example, headId ""
            // with interface id "A1" filters on headId = "A1", while headId "H9" is used as given.
            wrapper2.eq( ConnectorFieldMapping::getElsAccount, elsAccount )
                    .eq(ConnectorFieldMapping::getSrmInterfaceCode, srmInterfaceCode)
                    .eq(ConnectorFieldMapping::getHeadId,CharSequenceUtil.isEmpty(headId)?companyConnectorInterface.getId() : headId);

            List<ConnectorFieldMapping> list = this.list(wrapper2);
            List<ConnectorFieldMappingDTO> connectorInterfaceOuts = Convert.toList(ConnectorFieldMappingDTO.class, list);
            return connectorInterfaceOuts;
        }



        // With no enabled matching interface, mappings are not queried at all and a new empty list
        // is returned.
        return Lists.newArrayList();
    }
    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode,String headId) {
        LambdaQueryWrapper<ConnectorFieldMapping> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ConnectorFieldMapping::getElsAccount, elsAccount)
                .eq(ConnectorFieldMapping::getSrmInterfaceCode, srmInterfaceCode);
        if(StrUtil.isNotBlank(headId)){
            wrapper.eq(CharSequenceUtil.isNotEmpty(headId),ConnectorFieldMapping::getHeadId, headId);
        }
        List<ConnectorFieldMapping> list = this.list(wrapper);
        List<ConnectorFieldMappingDTO> connectorInterfaceOuts = Convert.toList(ConnectorFieldMappingDTO.class, list);
        return connectorInterfaceOuts;
    }

    @Override
    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String srmInterfaceCode) {
        LambdaQueryWrapper<ConnectorFieldMapping> wrapper = new LambdaQueryWrapper<>();
        // The head id is always filtered; an empty interface code drops only the code filter.
        wrapper.eq(ConnectorFieldMapping::getHeadId,interfaceId)
                .eq(CharSequenceUtil.isNotEmpty(srmInterfaceCode), ConnectorFieldMapping::getSrmInterfaceCode,srmInterfaceCode);
        List<ConnectorFieldMapping> list = this.list(wrapper);
        List<ConnectorFieldMappingDTO> connectorInterfaceOuts = Convert.toList(ConnectorFieldMappingDTO.class, list);
        return connectorInterfaceOuts;
    }

    @Override
    public ConnectorFieldMapping findByInterfaceCode(String elsAccount, String srmInterfaceCode) {
        // Ascending sort decides which root row wins and the order in which children are attached.
        List<ConnectorFieldMapping> convertConfigList = lambdaQuery()
                .eq(ConnectorFieldMapping::getElsAccount, elsAccount)
                .eq(ConnectorFieldMapping::getSrmInterfaceCode, srmInterfaceCode)
                .orderByAsc(ConnectorFieldMapping::getSort)
                .list();
        // With no rows there is nothing to build, so the interface code is named in the exception.
        if (convertConfigList.size() == 0) {
            throw new ELSBootException("找不到转换配置：" + srmInterfaceCode);
        }
        // 检验节点名是否重复
        Set<String> nodeKeySet = new HashSet<>();
        Set<String> parentKeySet = new HashSet<>();
        // A key counts as repeated only if it was seen on an earlier row and is already some row's
        // parent. For example, rows (A,[root]), (B,A), (A,B) fail on the third row, but a leaf key
        // repeated under different parents passes.
        for (ConnectorFieldMapping convertConfig : convertConfigList) {
            parentKeySet.add(convertConfig.getNodeParent());
            if (nodeKeySet.contains(convertConfig.getNodeKey()) && parentKeySet.contains(convertConfig.getNodeKey())) {
                throw new ELSBootException("存在重复的节点名称：" + convertConfig.getNodeKey());
            }
            nodeKeySet.add(convertConfig.getNodeKey());
        }
        // 找根节点
        ConnectorFieldMapping rootConfig = null;
        // Only the first row in sort order whose parent is the marker becomes the root; later
        // marker rows are not attached.
        for (ConnectorFieldMapping configVO : convertConfigList) {
            if (ROOT_KEY.equals(configVO.getNodeParent())) {
                rootConfig = configVO;
                // 递归获取元素的子元素
                getChildrenConfig(rootConfig, convertConfigList);
                break;
            }
        }
        if (rootConfig == null) {
            throw new ELSBootException("找不到根节点配置，根节点的parent必须为" + ROOT_KEY + "：" + srmInterfaceCode);
        }
        // The returned entity is one of the fetched rows, and its children hold the subtree linked
        // in place.
        return rootConfig;
    }

    /**
     * Depth-first linking: each row whose nodeParent equals this node's key is appended to its
     * children and then expanded the same way. The whole list is scanned at every node. No visited
     * set is kept, so the walk ends only when the links from the root form no cycle.
     */
    private void getChildrenConfig(ConnectorFieldMapping parentConfig, List<ConnectorFieldMapping> configVOList) {
        for (ConnectorFieldMapping configVO : configVOList) {
            if (parentConfig.getNodeKey().equals(configVO.getNodeParent())) {
                parentConfig.getChildren().add(configVO);
                // 递归获取元素的子元素
                getChildrenConfig(configVO, configVOList);
            }
        }
    }

}
