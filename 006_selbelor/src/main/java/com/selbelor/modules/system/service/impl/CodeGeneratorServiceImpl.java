/*
 * Generates document numbers from configurable per-tenant rules and maintains those rules. A rule
 * header (CodeGenerator) owns ordered detail lines. saveMain, updateMain, deleteMain and
 * addToCompany write headers and details inside transactions, and the update paths evict the
 * cached rule view. The code-producing methods load the rule through getCodeGenerator, which
 * checks Redis first and then the tenant, the purchase account and account 100000 in that order.
 * builderCode then assembles the non-serial parts, and getSerialNo supplies a zero-padded serial
 * from a Redis counter that is seeded from CodeGeneratorSerial rows and mirrored back to them
 * asynchronously.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.RedissonUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.enums.ValueTypeEnum;
import com.selbelor.modules.system.mapper.CodeGeneratorMapper;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.vo.CodeGeneratorVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class CodeGeneratorServiceImpl extends BaseServiceImpl<CodeGeneratorMapper, CodeGenerator> implements CodeGeneratorService {

    /**
     * Prefix of the Redis key that caches a rule header together with its detail lines, per
     * account and generator code.
     */
    private static final String CODE_GENERATOR_VO_KEY = "srm:base:codeGenerator:vo:";

    /**
     * Prefix of the Redis counter key, per account, generator code and serial-key text; the
     * counter holds the last serial handed out.
     */
    private static final String CODE_GENERATOR_SERIAL_KEY = "srm:base:codeGenerator:serialKey:";

    /**
     * Prefix of the Redredisson lock key that guards the first initialisation of one serial
     * counter.
     */
    private static final String CODE_GENERATOR_SERIAL_LOCK_KEY = "srm:base:codeGenerator:serialKey:lock:";

    @Resource
    private RedisUtil redisUtil;

    /**
     * Stores the detail lines of a rule; each line carries generatorId pointing at the header's
     * id.
     */
    @Resource
    private CodeGeneratorDetailService codeGeneratorItemService;
    /**
     * Stores persisted serial values, one row per generatorId and serialKey, used to reseed Redis
     * counters when they are missing.
     */
    @Resource
    private CodeGeneratorSerialService codeGeneratorSerialService;

    /**
     * The generator code is always overwritten with codeType before validation, so any
     * generatorCode sent by the caller is ignored. Uniqueness is checked within the current tenant
     * only. On update the record's own id is excluded so it does not count against itself, while
     * on insert (blank id) every existing row counts.
     */
    private void checkGenerator(CodeGenerator codeGenerator) {
        codeGenerator.setGeneratorCode(codeGenerator.getCodeType());
        if (StrUtil.isBlank(codeGenerator.getGeneratorCode())) {
            throw new ELSBootException("规则编码不能为空！");
        }
        long count = this.count(new LambdaQueryWrapper<CodeGenerator>()
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(CodeGenerator::getGeneratorCode, codeGenerator.getGeneratorCode())
                .ne(StrUtil.isNotBlank(codeGenerator.getId()), CodeGenerator::getId, codeGenerator.getId()));
        if (count > 0) {
            throw new ELSBootException("规则编码已经存在！");
        }
    }

    /**
     * Builds a key such as srm:base:codeGenerator:serialKey:{account}:{code}:{serialKey}. An empty
     * serialKey still yields a valid key, which gives one counter for the whole rule.
     */
    private String getSerialKeyRedisKeyByCode(String elsAccount, String generatorCode, String serialKey) {
        StringBuilder stringBuilder = new StringBuilder(CODE_GENERATOR_SERIAL_KEY);
        stringBuilder.append(elsAccount).append(":").append(generatorCode).append(":").append(serialKey);
        return stringBuilder.toString();
    }

    private String getSerialKeyLockRedisKeyByCode(String elsAccount, String generatorCode, String serialKey) {
        StringBuilder stringBuilder = new StringBuilder(CODE_GENERATOR_SERIAL_LOCK_KEY);
        stringBuilder.append(elsAccount).append(":").append(generatorCode).append(":").append(serialKey);
        return stringBuilder.toString();
    }

    /**
     * Key for the cached CodeGeneratorVO. It is built from the requesting account, not necessarily
     * the account that owns the rule row.
     */
    private String getRedisKeyByCode(String elsAccount, String generatorCode) {
        StringBuilder stringBuilder = new StringBuilder(CODE_GENERATOR_VO_KEY);
        stringBuilder.append(elsAccount).append(":").append(generatorCode);
        return stringBuilder.toString();
    }

    /**
     * 保存一主多次
     *
     * @param codeGenerator
     * @param codeGeneratorItemList
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorItemList, List<CodeGeneratorSerial> codeGeneratorSerialList) {
        // Validation must run before the insert because it sets generatorCode from codeType.
        checkGenerator(codeGenerator);
        baseMapper.insert(codeGenerator);
        insertData(codeGenerator, codeGeneratorItemList, codeGeneratorSerialList);
    }

    /**
     * 更新一主多次
     *
     * @param codeGenerator
     * @param codeGeneratorItemList
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorItemList, List<CodeGeneratorSerial> codeGeneratorSerialList) {
        checkGenerator(codeGenerator);
        // The update matches both id and tenant, so a stale or foreign id updates zero rows and
        // the assertion below aborts and rolls back the transaction.
        int count = baseMapper.update(codeGenerator, new LambdaUpdateWrapper<CodeGenerator>().eq(ParentEntity::getId, codeGenerator.getId()).eq(ParentEntity::getElsAccount, TenantContext.getTenant()));
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_APWFIKXVVVXVSDJHr_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        codeGeneratorItemService.deleteByMainId(codeGenerator.getId());
        //2.子表数据重新插入
        insertData(codeGenerator, codeGeneratorItemList, codeGeneratorSerialList);
        // Evicts the cached rule so the next getNextCode reloads the new detail lines. The
        // eviction runs after the child rows are rewritten.
        redisUtil.del(getRedisKeyByCode(TenantContext.getTenant(), codeGenerator.getGeneratorCode()));
    }

    /**
     * Links every detail line to the header's id and saves them in batches of up to 2000. A null
     * or empty list writes nothing. The serial list parameter is not read here.
     */
    private void insertData(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorItemList, List<CodeGeneratorSerial> codeGeneratorSerialList) {
        if (!CollectionUtils.isEmpty(codeGeneratorItemList)) {
            for (CodeGeneratorDetail entity : codeGeneratorItemList) {
                //外键设置
                entity.setGeneratorId(codeGenerator.getId());
            }
            codeGeneratorItemService.saveBatch(codeGeneratorItemList, 2000);
        }
    }

    /**
     * 删除一主多次
     *
     * @param id
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void deleteMain(String id) {
        // Child rows are removed only when a header row for this tenant was actually deleted, so
        // an unknown id leaves everything untouched.
        int count = baseMapper.delete(new LambdaUpdateWrapper<CodeGenerator>().eq(ParentEntity::getId, id).eq(ParentEntity::getElsAccount, TenantContext.getTenant()));
        if (count > 0) {
            codeGeneratorItemService.deleteByMainId(id);
            codeGeneratorSerialService.deleteByMainId(id);
        }
    }

    /**
     * Resolves a rule with a fallback chain: the cache, then the given account, then the
     * configured purchase account, then account 100000 (skipped when it equals the purchase
     * account). Whatever is found is cached under the requesting account's key. The VO keeps the
     * owning row's elsAccount, so serial counters are keyed by the owner. Callers falling back to
     * the same shared rule therefore draw from one counter.
     */
    private CodeGeneratorVO getCodeGenerator(String elsAccount, String generatorCode) {
        String redisKey = getRedisKeyByCode(elsAccount, generatorCode);
        CodeGeneratorVO generatorVO = (CodeGeneratorVO) redisUtil.get(redisKey);
        if (generatorVO != null) {
            return generatorVO;
        }
        CodeGenerator generator = null;
        // When several rows match, the first returned is used.
        List<CodeGenerator> list = list(new LambdaQueryWrapper<CodeGenerator>().eq(ParentEntity::getElsAccount, elsAccount).eq(CodeGenerator::getGeneratorCode, generatorCode));
        if (!list.isEmpty()) {
            generator = list.get(0);
        }
        if (generator == null) {
            list = list(new LambdaQueryWrapper<CodeGenerator>().eq(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount()).eq(CodeGenerator::getGeneratorCode, generatorCode));
            if (!list.isEmpty()) {
                generator = list.get(0);
            }
        }
        if (generator == null) {
            if (!ConfigUtil.getPurchaseAccount().equals("100000")) {
                list = list(new LambdaQueryWrapper<CodeGenerator>().eq(ParentEntity::getElsAccount, "100000").eq(CodeGenerator::getGeneratorCode, generatorCode));
                if (!list.isEmpty()) {
                    generator = list.get(0);
                }
            }
        }
        if (generator != null) {
            CodeGeneratorVO vo = new CodeGeneratorVO();
            org.springframework.beans.BeanUtils.copyProperties(generator, vo);
            vo.setCodeGeneratorDetailList(codeGeneratorItemService.selectByMainId(vo.getId()));
            redisUtil.set(redisKey, vo);
            return vo;
        } else {
            // Thrown only after all three accounts were searched without a match.
            throw new ELSBootException("编码规则不存在！");
        }
    }

    /**
     * FIXED returns the configured text. VARIABLE reads the business object's field named by value
     * and casts it to String. EXPRESSION formats the current time with value as the date pattern,
     * so "yyMM" yields four digits of year and month. Any other value type contributes an empty
     * string.
     */
    private String getValue(CodeGeneratorDetail item, Object businessObj) {
        String value = "";
        if (ValueTypeEnum.FIXED.getCode().equals(item.getValueType())) {
            value = item.getValue();
        } else if (ValueTypeEnum.VARIABLE.getCode().equals(item.getValueType())) {
            value = (String) ReflectUtil.getFieldValue(businessObj, item.getValue());
        } else if (ValueTypeEnum.EXPRESSION.getCode().equals(item.getValueType())) {
            value = DateUtil.format(DateUtil.date(), item.getValue());
        }
        return value;
    }

    /**
     * The fast path increments an existing Redis counter. Only when the key is missing is the lock
     * taken to seed the counter. Example: the database row holds 41 and the Redis key has expired,
     * so the result is 42, Redis is seeded with 42 for 24 hours and the row is incremented
     * asynchronously.
     */
    private String getSerialNo(CodeGeneratorVO generatorVO, String serialKey) {
        String redisKey = getSerialKeyRedisKeyByCode(generatorVO.getElsAccount(), generatorVO.getGeneratorCode(), serialKey);
        boolean existsKey = redisUtil.hasKey(redisKey);
        Long curentSerial = 1L;
        if (!existsKey) {
            String lockKey = getSerialKeyLockRedisKeyByCode(generatorVO.getElsAccount(), generatorVO.getGeneratorCode(), serialKey);
            // If the lock cannot be obtained the caller gets a busy error rather than a number.
            boolean canLock = RedissonUtil.tryRlock(lockKey, 30L);
            if (canLock) {
                try {
                    // another thread may have initialised the counter while waiting for the lock
                    existsKey = redisUtil.hasKey(redisKey);
                    if (existsKey) {
                        // Another caller seeded the counter while this one waited, so incrementing
                        // it is enough.
                        curentSerial = redisUtil.incr(redisKey, 1L);
                        // The database mirror is updated on a pool thread, so the stored value can
                        // briefly lag behind Redis.
                        SrmUtil.getTheadPool().execute(() -> {
                            codeGeneratorSerialService.incr(generatorVO.getId(), serialKey);
                        });

                    } else {
                        LambdaQueryWrapper<CodeGeneratorSerial> queryWrapper = new LambdaQueryWrapper<CodeGeneratorSerial>();
                        queryWrapper.eq(CodeGeneratorSerial::getGeneratorId, generatorVO.getId());
                        queryWrapper.eq(CodeGeneratorSerial::getSerialKey, serialKey);
                        CodeGeneratorSerial generatorSerial = codeGeneratorSerialService.getOne(queryWrapper);
                        if (generatorSerial != null) {
                            // Continues from the persisted value so numbering survives an expired
                            // or lost Redis key.
                            curentSerial = generatorSerial.getSerialValue() + 1L;
                            // The counter expires after 24 hours, given in seconds. Later calls
                            // then reseed it from the persisted row.
                            redisUtil.setIncr(redisKey, curentSerial, Duration.ofHours(24).toSeconds());
                            SrmUtil.getTheadPool().execute(() -> {
                                codeGeneratorSerialService.incr(generatorVO.getId(), serialKey);
                            });
                        } else {
                            // No persisted row exists, so numbering starts at 1 and a new row with
                            // value 1 is saved asynchronously.
                            redisUtil.setIncr(redisKey, curentSerial, Duration.ofHours(24).toSeconds());
                            CodeGeneratorSerial single = new CodeGeneratorSerial();
                            single.setElsAccount(generatorVO.getElsAccount());
                            single.setGeneratorId(generatorVO.getId());
                            single.setSerialKey(serialKey);
                            single.setSerialValue(curentSerial);
                            SrmUtil.getTheadPool().execute(() -> {
                                codeGeneratorSerialService.save(single);
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any failure while seeding is rethrown as a business exception that carries
                    // the original message. The finally block still releases the lock.
                    throw new ELSBootException("生成流水号失败！"+"原因："+e.getMessage());
                } finally {
                    RedissonUtil.unRlock(lockKey);
                }
            } else {
                throw new ELSBootException("系统繁忙，生成流水号失败！");
            }
        } else {
            // Common case: the counter exists, so an atomic increment gives the next number
            // without locking.
            curentSerial = redisUtil.incr(redisKey, 1L);
            SrmUtil.getTheadPool().execute(() -> {
                codeGeneratorSerialService.incr(generatorVO.getId(), serialKey);
            });

        }
        return curentSerial.toString();
    }

    /**
     * Walks the detail lines in list order. Every non-serial line is appended to the code prefix.
     * Lines flagged with serialKey = YES_1 are also appended to the serial key, so each distinct
     * combination of their values gets its own counter. For example, a flagged date part restarts
     * numbering for each new date. A serial line contributes only its length; if there are
     * several, the last one wins.
     */
    private Map<String, Object> builderCode(List<CodeGeneratorDetail> itemList, Object businessObj) {
        Map<String, Object> codeMap = new HashMap<>();
        StringBuilder serialKey = new StringBuilder();
        StringBuilder codeBuilder = new StringBuilder();
        int serialLength = 0;
        for (CodeGeneratorDetail item : itemList) {
            if (!ValueTypeEnum.SERIAL.getCode().equals(item.getValueType())) {
                String value = this.getValue(item, businessObj);
                codeBuilder.append(value);
                if (SrmConstant.YES_1.equals(item.getSerialKey())) {
                    serialKey.append(value);
                }
            } else {
                serialLength = item.getValueLength();
            }
        }
        codeMap.put("serialKey", serialKey);
        codeMap.put("codeBuilder", codeBuilder);
        codeMap.put("serialLength", serialLength);
        return codeMap;
    }


    /**
     * Runs outside any transaction, so the Redis counter increments and the asynchronous database
     * writes are not rolled back by a surrounding transaction.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
    @Override
    public String getNextCode(String elsAccount, String generatorCode, Object businessObj) {
        CodeGeneratorVO generatorVO = this.getCodeGenerator(elsAccount, generatorCode);
        List<CodeGeneratorDetail> itemList = generatorVO.getCodeGeneratorDetailList();
        Map<String, Object> codeMap = this.builderCode(itemList, businessObj);

        StringBuilder serialKey = (StringBuilder) codeMap.get("serialKey");
        StringBuilder codeBuilder = (StringBuilder) codeMap.get("codeBuilder");
        int serialLength = (int) codeMap.get("serialLength");

        String serialNo = "";
        // A serialLength of 0 means the rule has no serial line, so no counter is consumed and the
        // code is just the prefix.
        if (serialLength > 0) {
            serialNo = getSerialNo(generatorVO, serialKey.toString());
            // Pads on the left with zeros. Serial 7 at length 4 becomes 0007, while 12345 at
            // length 4 stays 12345 because it is already longer.
            if (serialNo.length() < serialLength) {
                serialNo = StrUtil.fillBefore(serialNo, '0', serialLength);
            }
        }
        // The serial is always appended after all other parts, whatever position the serial line
        // had in the rule.
        codeBuilder.append(serialNo);
        return codeBuilder.toString();
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
    public List<String> getNextCodeList(String elsAccount, String generatorCode, Object businessObj, int count) {
        List<String> resultList = new ArrayList<String>();
        CodeGeneratorVO generatorVO = this.getCodeGenerator(elsAccount, generatorCode);
        List<CodeGeneratorDetail> itemList = generatorVO.getCodeGeneratorDetailList();
        Map<String, Object> codeMap = this.builderCode(itemList, businessObj);

        StringBuilder serialKey = (StringBuilder) codeMap.get("serialKey");
        StringBuilder codeBuilder = (StringBuilder) codeMap.get("codeBuilder");
        int serialLength = (int) codeMap.get("serialLength");

        // Each pass increments the counter separately, giving consecutive serials when no other
        // caller interleaves.
        for (int i = 0; i < count; i++) {
            String serialNo = "";
            String codeStr = codeBuilder.toString();
            if (serialLength > 0) {
                serialNo = getSerialNo(generatorVO, serialKey.toString());
                if (serialNo.length() < serialLength) {
                    serialNo = StrUtil.fillBefore(serialNo, '0', serialLength);
                }
            }
            resultList.add(codeStr + serialNo);
        }

        return resultList;
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
    public List<String> getNextCodeList(String elsAccount, String generatorCode, List<Object> businessObjList) {
        List<String> resultList = new ArrayList<String>();
        // Returns before loading the rule, so a missing rule raises no error when there is nothing
        // to number.
        if (businessObjList == null || businessObjList.isEmpty()) {
            return resultList;
        }

        CodeGeneratorVO generatorVO = this.getCodeGenerator(elsAccount, generatorCode);
        List<CodeGeneratorDetail> itemList = generatorVO.getCodeGeneratorDetailList();
        for (Object businessObj : businessObjList) {

            // The prefix is rebuilt for each object because field values, and therefore the serial
            // key, may differ between objects.
            Map<String, Object> codeMap = this.builderCode(itemList, businessObj);

            StringBuilder serialKey = (StringBuilder) codeMap.get("serialKey");
            StringBuilder codeBuilder = (StringBuilder) codeMap.get("codeBuilder");
            int serialLength = (int) codeMap.get("serialLength");

            String serialNo = "";
            if (serialLength > 0) {
                serialNo = getSerialNo(generatorVO, serialKey.toString());
                if (serialNo.length() < serialLength) {
                    serialNo = StrUtil.fillBefore(serialNo, '0', serialLength);
                }
            }

            codeBuilder.append(serialNo);
            resultList.add(codeBuilder.toString());
        }
        return resultList;
    }

    /**
     * Copies a rule, looked up by id without a tenant filter, into the current tenant. If the
     * tenant already has a rule with that code, its header keeps its own fields and only its
     * detail lines are replaced. Otherwise the header is cloned with a new id under the current
     * tenant. Serial records are not copied, so the copy starts its own numbering.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void addToCompany(String id) {
        CodeGenerator codeGenerator = this.getById(id);
        if (codeGenerator == null) {
            throw new ELSBootException("操作失败！请检查输入参数");
        }
        List<CodeGeneratorDetail> itemList = codeGeneratorItemService.selectByMainId(id);
        CodeGenerator generator = null;
        List<CodeGenerator> list = list(new LambdaQueryWrapper<CodeGenerator>().eq(ParentEntity::getElsAccount, TenantContext.getTenant()).eq(CodeGenerator::getGeneratorCode, codeGenerator.getGeneratorCode()));
        if (!list.isEmpty()) {
            generator = list.get(0);
        }
        if (generator != null) {
            codeGeneratorItemService.deleteByMainId(generator.getId());
            this.updateById(generator);
        } else {
            generator = new CodeGenerator();
            BeanUtils.copyProperties(codeGenerator, generator);
            // Clears the inherited base-entity fields before the new id and tenant are set.
            SrmUtil.cleanBaseEntity(generator);
            generator.setId(IdWorker.getIdStr());
            generator.setElsAccount(TenantContext.getTenant());
            this.save(generator);
        }

        List<CodeGeneratorDetail> insertList = new ArrayList<CodeGeneratorDetail>();
        // Each copied detail gets a fresh id and points at the tenant's rule, not at the source
        // rule.
        for (CodeGeneratorDetail item : itemList) {
            CodeGeneratorDetail generatorItem = new CodeGeneratorDetail();
            BeanUtils.copyProperties(item, generatorItem);
            SrmUtil.cleanBaseEntity(generatorItem);

            generatorItem.setId(IdWorker.getIdStr());
            generatorItem.setGeneratorId(generator.getId());
            generatorItem.setElsAccount(TenantContext.getTenant());
            insertList.add(generatorItem);

        }
        if (CollUtil.isNotEmpty(insertList)) {
            codeGeneratorItemService.saveBatch(insertList);
        }

        //删除缓存
        String redisKey = getRedisKeyByCode(TenantContext.getTenant(), generator.getGeneratorCode());
        // Evicts the tenant's cached rule so the copied detail lines take effect on the next code
        // request.
        redisUtil.del(redisKey);
    }

    @Override
    public CodeGeneratorVO queryById(String id, String elsAccount) {
        // Both id and account must match, so a rule owned by another account is reported as not
        // existing.
        CodeGenerator codeGenerator = this.getOne(
                new LambdaQueryWrapper<CodeGenerator>().eq(ParentEntity::getId, id).eq(ParentEntity::getElsAccount, elsAccount));
        if (codeGenerator == null) {
            throw new ELSBootException("id not exist!");
        }
        CodeGeneratorVO codeGeneratorVO = new CodeGeneratorVO();
        BeanUtils.copyProperties(codeGenerator, codeGeneratorVO);
        List<CodeGeneratorDetail> codeGeneratorItemList = codeGeneratorItemService.selectByMainId(id);
        codeGeneratorVO.setCodeGeneratorDetailList(codeGeneratorItemList);
        // Unlike the cached view built in getCodeGenerator, this result also includes the
        // persisted serial values.
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        codeGeneratorVO.setCodeGeneratorSerialList(codeGeneratorSerialList);
        return codeGeneratorVO;
    }

    @Override
    public String getNextCode(String generatorCode, Object businessObj) {
        // Uses the tenant of the current request context as the requesting account.
        return this.getNextCode(TenantContext.getTenant(), generatorCode, businessObj);
    }

}
