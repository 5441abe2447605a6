/*
 * Serves the goods listing and each user's collected goods. getOptions turns BSON category
 * documents into nested filter tags for the "list" or "collect" screen. Two paging paths build a
 * Goods query, page it through GoodsMapper with the login user, and format the rows for display:
 * queryCollectListNew reads a typed request, and queryCollectList reads a raw map. Both share
 * handleMinMax for range filters and sort by update_time descending. collect first writes the
 * goods row back from the displayed values, turning display formatting back into numbers, and then
 * saves or removes the collect row.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.common.utils.NumberConverterUtil;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.goods.dto.GoodsCollectDTO;
import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.goods.entity.Goods;
import com.selbelor.modules.goods.entity.GoodsCollect;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.enumerate.GoodsOptionsType;
import com.selbelor.modules.goods.enumerate.GoodsOptionsTypeGroup;
import com.selbelor.modules.goods.mapper.GoodsCollectMapper;
import com.selbelor.modules.goods.mapper.GoodsMapper;
import com.selbelor.modules.goods.service.GoodsCollectService;
import com.selbelor.modules.goods.vo.GoodsVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The inherited save and remove calls work on collect rows through GoodsCollectMapper; goodsMapper
 * is used separately for goods paging and for writing goods rows.
 */
@Service
public class GoodsCollectServiceImpl extends BaseServiceImpl<GoodsCollectMapper, GoodsCollect> implements GoodsCollectService {
    @Autowired
    private GoodsMapper goodsMapper;

    /**
     * Registers one converter for each option group the type allows, then passes the type and the
     * clear flag to the factory, which reads the tb_goods_category collection.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        OptionFactory.OptionHandler<GoodsOptionsTypeGroup, GoodsOptionsType> init = OptionFactory.init(GoodsOptionsTypeGroup.class, GoodsOptionsType.class);
        //设置目录
        init.setCollection("tb_goods_category");
        // Only "list" and "collect" register handlers; any other type is rejected before getResult
        // runs. A null type throws on the switch.
        switch (type){
            // The list screen offers category, goods info and promotional groups, and all three
            // are converted the same way.
            case ("list"):{
                //目录
                init.when(GoodsOptionsType.category, (doc, param) -> {
                    return optionsConverter(doc);
                });
                //商品信息
                init.when(GoodsOptionsType.goodsInfo, (doc, param) -> {
                    return optionsConverter(doc);
                });
                //带货数据
                init.when(GoodsOptionsType.promotional, (doc, param) -> {
                    return optionsConverter(doc);
                });
                break;
            }
            // The collect screen uses goodsInfo2 in place of goodsInfo, keeps promotional and has
            // no category group.
            case ("collect"):{
                //商品
                init.when(GoodsOptionsType.goodsInfo2, (doc, param) -> {
                    return optionsConverter(doc);
                });
                //带货数据
                init.when(GoodsOptionsType.promotional, (doc, param) -> {
                    return optionsConverter(doc);
                });
                break;
            }
            default:
                throw new ELSBootException("未找到该请求类型");
        }

        // Only the exact string "1" forces the cache to be cleared; null or anything else reuses
        // it.
        return init.getResult(type, "1".equals(clearCache));
    }

    /**
     * Each entry of directory_json must carry id, label, value and componentType, since toString
     * is called on each without a null check; label fills both label and text.
     */
    private List<TopManOptionsEntity.Tag> optionsConverter(Document doc) {
        // Each directory entry becomes a TagCopy returned as a Tag. The cast on the lambda fixes
        // the stream's element type so the collected list matches the return type.
        List<Document> docList = doc.getList("directory_json", Document.class);
      return   docList.stream().map((Function<Document, TopManOptionsEntity.Tag>) item -> {
            TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
            tag.setId(item.get("id").toString());
            tag.setLabel(item.get("label").toString());
            tag.setText(item.get("label").toString());
            tag.setValue(item.get("value").toString());
            tag.setComponentType(item.get("componentType").toString());
            // Only top-level tags get a componentType; their children, built by getChildren, are
            // left without one.
            tag.setChildren(getChildren(item));
          return tag;
        }).collect(Collectors.toList());
    }

    /**
     * A missing children list yields an empty list, not null, at this first level; deeper levels
     * use null instead.
     */
    private List<Object> getChildren(Document document) {
        List<Map> children = document.getList("children", Map.class);
        // The capacity is taken from the children list only when that list exists; a missing list
        // gives capacity zero.
        List<Object> tagCopyList = new ArrayList(children == null ? 0 : children.size());
        if ( CollectionUtil.isNotEmpty(children) ){
            children.forEach(child -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(child.get("id").toString());
                tagCopy.setLabel(child.get("label").toString());
                tagCopy.setText(child.get("label").toString());
                tagCopy.setValue(child.get("value").toString());
                // The deeper levels of this child are filled in place before it is added to the
                // result list.
                getChildrenSub(child, tagCopy);
                tagCopyList.add(tagCopy);
            });
        }
        return  tagCopyList;
    }

    /**
     * Recurses through every nested level; only id may be absent below this point, while label and
     * value are still required.
     */
    private void getChildrenSub(Map a, TopManOptionsEntity.TagCopy tagCopy) {
        // The raw cast expects children to be a list of maps; any other stored type throws
        // ClassCastException.
        List<Map> children1 = (List)a.get("children");
        //下级集合为空，则 children 置空
        if (CollectionUtil.isEmpty(children1)) {
            tagCopy.setChildren(null);
        }else {
            List<Object> sonTagCopyList = new ArrayList<>(children1.size());
            children1.forEach(son -> {
                TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                sonTagCopy.setId(son.get("id") == null ? null : son.get("id").toString());
                sonTagCopy.setLabel(son.get("label").toString());
                sonTagCopy.setText(son.get("label").toString());
                sonTagCopy.setValue(son.get("value").toString());
                // The recursion goes as deep as the stored tree is nested, and each level ends
                // where its children list is empty.
                getChildrenSub(son, sonTagCopy);
                sonTagCopyList.add(sonTagCopy);
            });
            tagCopy.setChildren(sonTagCopyList);
        }
    }

    /**
     * Typed paging path: the screen filters, keyword and sort become one wrapper, and the login
     * user is handed to the mapper with it.
     */
    @Override
    public IPage<GoodsVO> queryCollectListNew(SimplePostRequestParam<GoodsDTO> param) {
        // pageNo and pageSize are narrowed to int, so a null value throws here.
        IPage<GoodsVO> page = new Page<GoodsVO>(param.getPageNo().intValue(), param.getPageSize().intValue());
        QueryWrapper<Goods> queryWrapper = getQueryWrapper(param);
        page = goodsMapper.queryPageListNew(page, queryWrapper, SysUtil.getLoginUser());
        // The rows are reformatted for display before the page is returned; saveEntity later
        // reverses this formatting.
        page.setRecords(handleDataNew(page.getRecords()));
        return page;
    }

    /**
     * Titles are matched as exact strings; an unmatched title adds no condition. Value is cast to
     * String, so a non-string value throws.
     */
    private QueryWrapper<Goods> getQueryWrapper(SimplePostRequestParam<GoodsDTO> param) {
        // filterInfo and its screenItem must be present; if either is null, this throws before any
        // condition is added.
        GoodsDTO dto = param.getFilterInfo();
        GoodsDTO.ScreenItem screenItem = dto.getScreenItem();
        QueryWrapper<Goods> query = new QueryWrapper<>();
        //筛选商品信息
        List<GoodsDTO.ScreenItemField> goodsInfos = screenItem.getGoodsInfo();
        if (CollectionUtil.isNotEmpty(goodsInfos)){
            for (GoodsDTO.ScreenItemField screenItemField : goodsInfos) {
                Object value = screenItemField.getValue();
                // A null title throws on the switch. Each matched title turns its value into a
                // range condition through handleMinMax.
                switch (screenItemField.getTitle()){
                    case("商品价格"):{
                        handleMinMax((String)value, query, (SFunction<Goods, ?> & Serializable)Goods::getPriceRange);
                        break;
                    }
                    case("佣金比例"):{
                        handleMinMax((String)value, query, (SFunction<Goods, ?> & Serializable)Goods::getCosRatio);
                        break;
                    }
                    case ("商品销量"):{
                        handleMinMax((String) value, query, (SFunction<Goods, ?> & Serializable)Goods::getTotalSales);
                        break;
                    }
                }

            }
        }
        //筛选带货数据
        List<GoodsDTO.ScreenItemField> promotionals = screenItem.getPromotional();
        if (CollectionUtil.isNotEmpty(promotionals)){
            for (GoodsDTO.ScreenItemField screenItemField : promotionals) {
                // For promotional entries only the title matters; their value is ignored, and each
                // match requires a count above zero.
                switch (screenItemField.getTitle()){
                    case ("有直播带货"):{
                        query.lambda().gt((SFunction<Goods, ?> & Serializable)Goods::getLivesNum,0);
                        break;
                    }
                    case ("有视频带货"):{
                        query.lambda().gt((SFunction<Goods, ?> & Serializable)Goods::getVideosNum,0);
                        break;
                    }
                }
            }
        }
        //搜索关键字
        String keyWord = param.getKeyWord();
        if (!(keyWord == null || keyWord.trim().length() <= 0)){
            // The keyword match is wrapped in its own bracket so it stays ANDed with the earlier
            // filters.
            query.and((QueryWrapper<Goods> condition) -> {
                LambdaQueryWrapper<Goods> wrapper = condition.lambda().like((SFunction<Goods, ?> & Serializable) Goods::getTitle, keyWord);
            });
        }
        //排序
        QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {
            {
                put("order", new String[]{"desc"});
                put("column", new String[]{"update_time"});
            }
        }, new Goods());
        return query;
    }


    private void handleEqString(String value, QueryWrapper<Goods> query, SFunction<Goods, ?> field) {
        // Blank, "全部" and "不限" mean no filter.
        if(!(StringUtils.isBlank(value) || "全部".equals(value) || "不限".equals(value))){
            query.lambda().eq(field, value);
        }
    }

    /**
     * Changes each row in place: a non-blank cosRatio gets a "%" suffix and a blank one becomes
     * empty. Sales and count fields are shortened into abbreviations by NumberConverterUtil.
     */
    private List<GoodsVO> handleDataNew(List<GoodsVO> list) {
        if (CollectionUtil.isEmpty(list)){
            return new ArrayList<>(0);
        }
        return list.stream().peek(vo -> {
            vo.setCosRatio(StringUtils.isNotBlank(vo.getCosRatio()) ? vo.getCosRatio() + "%" : "");
            vo.setTotalSales(NumberConverterUtil.numToAbbrConverter(vo.getTotalSales()));
            vo.setLivesSales(NumberConverterUtil.numToAbbrConverter(vo.getLivesSales()));
            vo.setVideosSales(NumberConverterUtil.numToAbbrConverter(vo.getVideosSales()));
            vo.setLivesNum(NumberConverterUtil.numToAbbrConverter(vo.getLivesNum()));
            vo.setVideosNum(NumberConverterUtil.numToAbbrConverter(vo.getVideosNum()));
        }).collect(Collectors.toList());
    }

    /**
     * Map-based paging path. It follows the same steps as queryCollectListNew, but returns
     * GoodsItems rows, which handleData formats using their 30-day fields.
     */
    @Override
    public IPage<GoodsItems> queryCollectList(Map map) {
        // pageIndex and pageSize are required; a missing key becomes the text "null" and fails to
        // parse.
        IPage<GoodsItems> page = new Page<>(Long.parseLong(map.get("pageIndex")+""), Long.parseLong(map.get("pageSize")+""));
        QueryWrapper<Goods> queryWrapper = getQueryWrapperNew(map);
        page = goodsMapper.queryPageList(page, queryWrapper, SysUtil.getLoginUser());
        page.setRecords(handleData(page.getRecords()));
        return page;
    }

    /**
     * The keys spjg, spxl and keyWord must hold strings, and islive and isVideo must hold
     * Booleans, or the casts throw. yjbl may be any type, because only its toString is used.
     */
    private QueryWrapper<Goods> getQueryWrapperNew(Map map) {
        QueryWrapper<Goods> query = new QueryWrapper<>();
        //商品价格
        String priceRange = (String)map.get("spjg");
        if(StringUtils.isNotBlank(priceRange)){
            handleMinMax(priceRange, query, (SFunction<Goods, ?> & Serializable)Goods::getPriceRange);
        }
        //佣金比例
        Object cosRatio = map.get("yjbl");
        // A ratio of "0" is treated as no filter.
        if (!(cosRatio == null || "0".equals(cosRatio.toString()))){
            handleMinMax(cosRatio.toString(), query, (SFunction<Goods, ?> & Serializable)Goods::getCosRatio);
        }
        //销量
        String totalSales = (String)map.get("spxl");
        if (StringUtils.isNotBlank(totalSales)){
            handleMinMax(totalSales, query, (SFunction<Goods, ?> & Serializable)Goods::getTotalSales);
        }
        // Only Boolean.TRUE adds the condition; a missing key or false adds nothing.
        Boolean live = (Boolean)map.get("islive");
        if (Boolean.TRUE.equals(live)){
            query.lambda().gt((SFunction<Goods, ?> & Serializable)Goods::getLivesNum,0);
        }
        Boolean videos = (Boolean)map.get("isVideo");
        if (Boolean.TRUE.equals(videos)){
            query.lambda().gt((SFunction<Goods, ?> & Serializable)Goods::getVideosNum,0);
        }


        String  keyWord = (String)map.get("keyWord");
        if (!(keyWord == null || keyWord.trim().length() <= 0)){
            query.and((QueryWrapper<Goods> condition) -> {
                LambdaQueryWrapper<Goods> wrapper = condition.lambda().like((SFunction<Goods, ?> & Serializable) Goods::getTitle, keyWord);
            });
        }
        // Uses the same newest-first ordering as the typed path, so both listings sort alike.
        QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {
            {
                put("order", new String[]{"desc"});
                put("column", new String[]{"update_time"});
            }
        }, new Goods());
        return query;
    }

    /**
     * Range text is "min-max", "min" or "-max". For example "10-50" gives between 10 and 50, "10"
     * gives at least 10, "-50" gives at most 50. Non-numeric parts throw NumberFormatException;
     * more than one dash throws.
     */
    private void handleMinMax(String value, QueryWrapper<Goods> query, SFunction<Goods, ?> field) {
        // A null value adds no condition.
        if (value == null) return;
        // split drops trailing empty strings, so "10-" gives one part and is read as at least 10;
        // a lone "-" gives zero parts and adds nothing.
        String[] split = value.split("-");
        switch (split.length){
            case (0) :{return;}
            // One part means a lower bound. For example, "10" splits to ["10"] and adds priceRange
            // >= 10.
            case (1) :{
                int min = Integer.valueOf(split[0]);
                if (value.startsWith("-")){
                    query.lambda().le(field,min);
                }else {
                    query.lambda().ge(field,min);
                }
                break;
            }
            // Two parts: "-50" splits to ["", "50"], and "10-50" splits to ["10", "50"], which
            // gives BETWEEN 10 AND 50, inclusive at both ends.
            case (2) :{
                //"-max" 形式只有上限
                if (split[0].isEmpty()) {
                    query.lambda().le(field, Integer.valueOf(split[1]));
                    break;
                }
                int min = Integer.valueOf(split[0]);
                int max = Integer.valueOf(split[1]);
                query.lambda().between(field,min,max);
                break;
            }
            // Three or more parts, such as "1-2-3", are rejected as bad configuration.
            default:
                throw new ELSBootException("数据配置有误");
        }
    }

    /**
     * Does the same formatting as handleDataNew, but for the 30-day fields of GoodsItems rows.
     */
    private List<GoodsItems> handleData(List<GoodsItems> list) {
        if (CollectionUtil.isEmpty(list)){
            return new ArrayList<>(0);
        }
        return list.stream().peek(item -> {
            item.setCosRatio(StringUtils.isNotBlank(item.getCosRatio()) ?  item.getCosRatio() + "%" : "");
            item.setTotalSales30Day(NumberConverterUtil.numToAbbrConverter(item.getTotalSales30Day()));
            item.setLiveSales30Day(NumberConverterUtil.numToAbbrConverter(item.getLiveSales30Day()));
            item.setAwemeSales30Day(NumberConverterUtil.numToAbbrConverter(item.getAwemeSales30Day()));
            item.setLive30Day(NumberConverterUtil.numToAbbrConverter(item.getLive30Day()));
            item.setAweme30Day(NumberConverterUtil.numToAbbrConverter(item.getAweme30Day()));
        }).collect(Collectors.toList());
    }

    /**
     * The goods write and the collect change share one transaction, so a RuntimeException from
     * either rolls back both.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collect(GoodsCollectDTO dto) {
        //收藏时先保存商品信息
        if (dto.getCollect()==1){
            addMarkToSpider(dto);
        }
        collectHandle(dto);
    }

    private void collectHandle(GoodsCollectDTO dto) {
        // The current login user supplies the account and sub-account, both for saving a collect
        // row and for matching the row to remove.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        GoodsVO entity = dto.getEntity();
        // Any collect value other than 1 removes the record. Saving does not check for an existing
        // one, so repeating a collect adds another row.
        if (dto.getCollect()==1){
            GoodsCollect collect = new GoodsCollect();
            collect.setGoodsId(entity.getGoodsId());
            collect.setPlatform(1);
            collect.setElsAccount(elsAccount);
            collect.setSubAccount(subAccount);
            save(collect);
        }else {
            // Removal matches the current account, sub-account, platform 1 and goods id.
            QueryWrapper<GoodsCollect> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq((SFunction<GoodsCollect, ?> & Serializable)GoodsCollect::getElsAccount, elsAccount);
            queryWrapper.lambda().eq((SFunction<GoodsCollect, ?> & Serializable)GoodsCollect::getSubAccount, subAccount);
            queryWrapper.lambda().eq((SFunction<GoodsCollect, ?> & Serializable)GoodsCollect::getPlatform, 1);
            queryWrapper.lambda().eq((SFunction<GoodsCollect, ?> & Serializable)GoodsCollect::getGoodsId, entity.getGoodsId());
            remove(queryWrapper);
        }
    }

    /**
     * Before a collect row is saved, the goods row is written from the values the user saw, so the
     * goods table holds the collected item.
     */
    private void addMarkToSpider(GoodsCollectDTO dto) {
        saveEntity(dto.getEntity());
    }

    /**
     * Upserts a goods row keyed by goodsId. The displayed VO values are turned back into stored
     * form before the lookup.
     */
    private void saveEntity(GoodsVO vo) {
        //TODO 这里需要看看会不会覆盖之前存在的数据（数据由旧数据替换为新数据，会没有旧表中的记录）
        Goods entity = new Goods();
        entity.setGoodsId(vo.getGoodsId());
        entity.setImageUrl(vo.getImageUrl());
        entity.setTitle(vo.getTitle());
        entity.setPriceRange(vo.getPriceRange());
        // The "%" suffix added for display is stripped, e.g. "12.5%" stored as "12.5"; a value
        // without "%" becomes empty. A null cosRatio throws.
        entity.setCosRatio(vo.getCosRatio().contains("%") ? vo.getCosRatio().split("%")[0] : "");
        // Display abbreviations from handleDataNew are turned back into numbers before storing.
        entity.setTotalSales(NumberConverterUtil.abbrToNumConverter(vo.getTotalSales()));
        entity.setLivesSales(NumberConverterUtil.abbrToNumConverter(vo.getLivesSales()));
        entity.setVideosSales(NumberConverterUtil.abbrToNumConverter(vo.getVideosSales()));
        entity.setLivesNum(NumberConverterUtil.abbrToNumConverter(vo.getLivesNum()));
        entity.setVideosNum(NumberConverterUtil.abbrToNumConverter(vo.getVideosNum()));
        entity.setDetailUrl(vo.getDetailUrl());
        QueryWrapper<Goods> query = new QueryWrapper<>();
        query.lambda().eq((SFunction<Goods, ?> & Serializable)Goods::getGoodsId, entity.getGoodsId());
        // Goods id is looked up as unique; selectOne throws if more than one row matches.
        Goods info = goodsMapper.selectOne(query);
        if (info==null){
            // New goods rows are marked platform 1, the same platform value used on collect rows.
            entity.setPlatform(1);
            entity.setId("");
            goodsMapper.insert(entity);
        }else {
            // Existing rows keep their primary key and are overwritten with the submitted fields.
            entity.setId(info.getId());
            goodsMapper.updateById(entity);
        }

    }

}
