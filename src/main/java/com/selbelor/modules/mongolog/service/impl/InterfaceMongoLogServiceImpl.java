/*
 * Stores and searches the request and response text of interface calls in MongoDB, keyed by
 * logInfoId across five entity types: input, actual input, output, actual output and resend value.
 * Each save method returns early on blank text. Otherwise it looks up any existing document
 * through the matching get method and either overwrites its value with save or inserts a new one.
 * The two input save methods first apply string replacements that Redis holds under the DTO's uuid
 * plus a suffix, then delete that key. filterParameterLogInfo finds ids by substring in the input
 * and output collections, and the delete methods remove all five entity types for one id or a list
 * of ids.
 */
package com.selbelor.modules.mongolog.service.impl;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.message.api.dto.InterfaceLogInfoDTO;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualOutput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceOutput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceResendValue;
import com.selbelor.modules.mongolog.repository.InterfaceActualInputRepository;
import com.selbelor.modules.mongolog.repository.InterfaceActualOutputRepository;
import com.selbelor.modules.mongolog.repository.InterfaceInputRepository;
import com.selbelor.modules.mongolog.repository.InterfaceLogInfoRepository;
import com.selbelor.modules.mongolog.repository.InterfaceOutputRepository;
import com.selbelor.modules.mongolog.repository.InterfaceResendValueRepository;
import com.selbelor.modules.mongolog.service.InterfaceMongoLogService;
import com.selbelor.modules.mongolog.vo.LogInfoId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton whose only fields are injected collaborators and constants, so calls for
 * different logInfoIds share nothing except the Redis and Mongo stores.
 */
@Service
public class InterfaceMongoLogServiceImpl implements InterfaceMongoLogService {

    /**
     * Source of the per-request replacement maps that the two input save methods read and then
     * delete.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Used for the regex search and the bulk removes, while the repositories handle
     * single-document lookup, save and insert.
     */
    @Autowired
    MongoTemplate mongoTemplate;

    @Autowired
    InterfaceLogInfoRepository interfaceLogInfoRepository;

    @Autowired
    InterfaceResendValueRepository interfaceResendValueRepository;

    @Autowired
    InterfaceInputRepository interfaceInputRepository;

    @Autowired
    InterfaceOutputRepository interfaceOutputRepository;

    @Autowired
    InterfaceActualInputRepository interfaceActualInputRepository;

    @Autowired
    InterfaceActualOutputRepository interfaceActualOutputRepository;

    /**
     * Suffix appended to the DTO uuid to form the Redis key for input replacements; uuid "abc"
     * gives the key "abc_input".
     */
    private static final String INPUT_FLAG = "_input";
    /**
     * Suffix for the actual-input replacement key; uuid "abc" gives "abc_actInput".
     */
    private static final String ACT_INPUT_FLAG = "_actInput";

    /**
     * With both filters set the result is the intersection of input and output matches. If input
     * matched nothing, the result is an empty list.
     */
    @Override
    public  List<String> filterParameterLogInfo(InterfaceDbLogInfo interfaceLogInfo, List<String> dbLogIdList) {
        // Starts empty, so when both filter texts are blank the method returns an empty list and
        // runs no query.
        List<String> logInfoIdList = new ArrayList<>();
        // With a single argument isNoneBlank behaves like isNotBlank, so null, empty and
        // whitespace-only filters all skip the input search.
        if (StringUtils.isNoneBlank(interfaceLogInfo.getInputParameter())) {
            Query inputQuery = getQueryConditionForDb(interfaceLogInfo.getInputParameter(), interfaceLogInfo.getElsAccount(), dbLogIdList);
            // The query's projection returns only logInfoId, which is mapped into LogInfoId and
            // flattened to plain strings below.
            List<LogInfoId> result = mongoTemplate.find(inputQuery, LogInfoId.class, "interface_input");
            List<String> logInfoIdInputList = result.stream().map(LogInfoId::getLogInfoId).collect(Collectors.toList());
            // The list may hold duplicates when several documents share a logInfoId.
            if (logInfoIdInputList.size() > 0) {
                logInfoIdList.addAll(logInfoIdInputList);
            }
        }
        if (StringUtils.isNoneBlank(interfaceLogInfo.getOutputParameter())) {
            Query inputQuery = getQueryConditionForDb(interfaceLogInfo.getOutputParameter(), interfaceLogInfo.getElsAccount(), dbLogIdList);
            List<LogInfoId> result = mongoTemplate.find(inputQuery, LogInfoId.class, "interface_output");
            List<String> logInfoIdOutPutList = result.stream().map(LogInfoId::getLogInfoId).collect(Collectors.toList());
            // Tests the input filter again to choose between starting the result from output
            // matches and narrowing the existing input matches.
            if (StringUtils.isBlank(interfaceLogInfo.getInputParameter())) {
                logInfoIdList.addAll(logInfoIdOutPutList);
            } else {
                // retainAll keeps each copy of an input id found anywhere in the output list;
                // input [a, b, b] and output [b, c] give [b, b].
                logInfoIdList.retainAll(logInfoIdOutPutList);
            }
        }
        return logInfoIdList;
    }

    /**
     * Builds a query returning only the logInfoId of documents whose value contains the filter text,
     * optionally limited to the given log ids.
     */
    private Query getQueryConditionForDb(String filterParameter, String elsAccount, List<String> dbLogIdList) {
        // One query shape serves both the input and the output collection; only the collection
        // name passed to find differs.
        Query query = new Query();

        // An empty or null id list means no restriction, so the whole collection is scanned.
        if (dbLogIdList != null && dbLogIdList.size() > 0) {
            query.addCriteria(Criteria.where("logInfoId").in(dbLogIdList));
        }

        // Pattern.quote makes the filter a literal substring, so characters like "." or "(" in the
        // filter are not read as regex syntax. MULTILINE lets a match on any single line of a
        // multi-line value count.
        Pattern pattern = Pattern.compile("^.*" + Pattern.quote(filterParameter) + ".*$", Pattern.MULTILINE);
        // The regex applies to the stored value field; filter "a.b" matches "xa.by" but not
        // "xaXb", because the dot is quoted.
        query.addCriteria(Criteria.where("value").regex(pattern));
        // Only logInfoId is read back, which is all LogInfoId needs and keeps the result small.
        query.fields().include("logInfoId").exclude("_id");
        return query;
    }

    @Override
    public InterfaceInput getInterFaceInput(String logInfoId) {
        // Stays null when no document has this logInfoId, which callers treat as "insert a new
        // one".
        InterfaceInput result = null;
        // A probe whose only set property is logInfoId, used to build the query by example.
        InterfaceInput interfaceInput = new InterfaceInput();
        interfaceInput.setLogInfoId(logInfoId);
        // Example matching ignores null properties, so only logInfoId takes part in the match;
        // findOne fails if more than one document shares the id.
        ExampleMatcher exampleMatcher = ExampleMatcher.matching()
                .withMatcher("logInfoId", ExampleMatcher.GenericPropertyMatchers.exact());
        // Raw Example type, so the repository call below is unchecked but still returns an
        // Optional of InterfaceInput.
        Example example =  Example.of(interfaceInput,exampleMatcher);
        Optional<InterfaceInput> optional = interfaceInputRepository.findOne(example);
        if (optional.isPresent()) {
            result = optional.get();
        }
        return result;
    }

    @Override
    public InterfaceActualInput getInterfaceActualInput(String logInfoId) {
        // Same probe-and-findOne lookup as getInterFaceInput, against the actual-input repository;
        // null when absent.
        InterfaceActualInput result = null;
        InterfaceActualInput interfaceActualInput = new InterfaceActualInput();
        interfaceActualInput.setLogInfoId(logInfoId);
        ExampleMatcher exampleMatcher = ExampleMatcher.matching()
                .withMatcher("logInfoId", ExampleMatcher.GenericPropertyMatchers.exact());
        Example example =  Example.of(interfaceActualInput,exampleMatcher);
        Optional<InterfaceActualInput> optional = interfaceActualInputRepository.findOne(example);
        if (optional.isPresent()) {
            result = optional.get();
        }
        return result;
    }

    @Override
    public InterfaceOutput getInterFaceOutput(String logInfoId) {
        // Same lookup pattern for the output repository; null means saveOrUpdateOutPutLog will
        // insert.
        InterfaceOutput result = null;
        InterfaceOutput interfaceOutput = new InterfaceOutput();
        interfaceOutput.setLogInfoId(logInfoId);
        ExampleMatcher exampleMatcher = ExampleMatcher.matching()
                .withMatcher("logInfoId", ExampleMatcher.GenericPropertyMatchers.exact());
        Example example =  Example.of(interfaceOutput,exampleMatcher);
        Optional<InterfaceOutput> optional = interfaceOutputRepository.findOne(example);
        if (optional.isPresent()) {
            result = optional.get();
        }
        return result;
    }

    @Override
    public InterfaceActualOutput getInterfaceActualOutput(String logInfoId) {
        // Same lookup pattern for the actual-output repository, returning null when no document
        // matches.
        InterfaceActualOutput result = null;
        InterfaceActualOutput interfaceActualOutput = new InterfaceActualOutput();
        interfaceActualOutput.setLogInfoId(logInfoId);
        ExampleMatcher exampleMatcher = ExampleMatcher.matching()
                .withMatcher("logInfoId", ExampleMatcher.GenericPropertyMatchers.exact());
        Example example =  Example.of(interfaceActualOutput,exampleMatcher);
        Optional<InterfaceActualOutput> optional = interfaceActualOutputRepository.findOne(example);
        if (optional.isPresent()) {
            result = optional.get();
        }
        return result;
    }

    @Override
    public InterfaceResendValue getInterfaceResendValue(String logInfoId) {
        // Same lookup pattern for resend values; saveOrUpdateResendValue relies on the null result
        // to decide between save and insert.
        InterfaceResendValue result = null;
        InterfaceResendValue interfaceResendValue = new InterfaceResendValue();
        interfaceResendValue.setLogInfoId(logInfoId);
        ExampleMatcher exampleMatcher = ExampleMatcher.matching()
                .withMatcher("logInfoId", ExampleMatcher.GenericPropertyMatchers.exact());
        Example example =  Example.of(interfaceResendValue,exampleMatcher);
        Optional<InterfaceResendValue> optional = interfaceResendValueRepository.findOne(example);
        if (optional.isPresent()) {
            result = optional.get();
        }
        return result;
    }

    /**
     * Blank input is ignored so an existing stored input is never overwritten with nothing.
     */
    @Override
    public void saveOrUpdateInPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        if (StringUtils.isBlank(interfaceLogInfoDTO.getInputParameter())) {
            return;
        }
        // The lookup runs before the Redis replacement, so it depends only on logInfoId and not on
        // the text being stored.
        InterfaceInput interFaceInput = getInterFaceInput(interfaceLogInfoDTO.getLogInfoId());
        String parameter = interfaceLogInfoDTO.getInputParameter();
        // Replacements stored in Redis under uuid plus "_input" are applied once and then deleted,
        // so a second call with the same uuid stores the text unchanged. Each key is replaced
        // literally in map order, so overlapping keys depend on that order.
        Object object = redisUtil.get(interfaceLogInfoDTO.getUuid() + INPUT_FLAG);
        if (object != null) {
            // Unchecked cast: the Redis value is expected to be a map of String to String, and any
            // other type raises ClassCastException here.
            Map<String,String> replaceMap = (Map) object;
            for (String str : replaceMap.keySet()) {
                // String.replace swaps every occurrence; text "token=XYZ" with the map {XYZ:
                // "***"} is stored as "token=***".
                parameter = parameter.replace(str,replaceMap.get(str));
            }
            redisUtil.del(interfaceLogInfoDTO.getUuid() + INPUT_FLAG);
        }
        // Updating the found document keeps its Mongo id, so repeated saves for one logInfoId
        // overwrite a single document.
        if (interFaceInput != null) {
            interFaceInput.setValue(parameter);
            interfaceInputRepository.save(interFaceInput);
        } else {
            // The setters return the entity, which lets the new document be built in one chained
            // expression.
            InterfaceInput interfaceInput = new InterfaceInput().setLogInfoId(interfaceLogInfoDTO.getLogInfoId()).setValue(parameter);
            // insert always creates a new document, which is why it is used only after the lookup
            // found none.
            interfaceInputRepository.insert(interfaceInput);
        }
    }

    @Override
    public void saveOrUpdateActualInPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        if (StringUtils.isBlank(interfaceLogInfoDTO.getActInputParameter())) {
            return;
        }
        // Found before replacement so that an existing document is updated rather than duplicated.
        InterfaceActualInput interFaceActualInput = getInterfaceActualInput(interfaceLogInfoDTO.getLogInfoId());
        String actInputParameter = interfaceLogInfoDTO.getActInputParameter();
        // Uses the separate "_actInput" key so input and actual-input replacements do not clash.
        Object object = redisUtil.get(interfaceLogInfoDTO.getUuid() + ACT_INPUT_FLAG);
        if (object != null) {
            Map<String,String> replaceMap = (Map) object;
            for (String str : replaceMap.keySet()) {
                actInputParameter = actInputParameter.replace(str,replaceMap.get(str));
            }
            // Unlike the input path, the replaced text is written back into the DTO, so the caller
            // sees the altered value after the call and both branches below read it from there.
            interfaceLogInfoDTO.setActInputParameter(actInputParameter);
            redisUtil.del(interfaceLogInfoDTO.getUuid() + ACT_INPUT_FLAG);
        }
        if (interFaceActualInput != null) {
            // Reads from the DTO, which holds the replaced text when a Redis map existed and the
            // original text otherwise.
            interFaceActualInput.setValue(interfaceLogInfoDTO.getActInputParameter());
            interfaceActualInputRepository.save(interFaceActualInput);
        } else {
            InterfaceActualInput interfaceActualInput = new InterfaceActualInput().setLogInfoId(interfaceLogInfoDTO.getLogInfoId()).setValue(interfaceLogInfoDTO.getActInputParameter());
            interfaceActualInputRepository.insert(interfaceActualInput);
        }
    }

    @Override
    public void saveOrUpdateOutPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        if (StringUtils.isBlank(interfaceLogInfoDTO.getOutputParameter())) {
            return;
        }
        // Output text has no Redis replacement step and is stored exactly as received.
        InterfaceOutput interFaceOutput = getInterFaceOutput(interfaceLogInfoDTO.getLogInfoId());
        String parameter = interfaceLogInfoDTO.getOutputParameter();
        // Reuses the found document so save keeps its Mongo id and overwrites it instead of adding
        // a second document.
        if (interFaceOutput != null) {
            interFaceOutput.setValue(parameter);
            interfaceOutputRepository.save(interFaceOutput);
        } else {
            // Reached only when getInterFaceOutput returned null for this logInfoId.
            InterfaceOutput interfaceOutput = new InterfaceOutput().setLogInfoId(interfaceLogInfoDTO.getLogInfoId()).setValue(parameter);
            interfaceOutputRepository.insert(interfaceOutput);
        }
    }

    @Override
    public void saveOrUpdateActualOutPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        if (StringUtils.isBlank(interfaceLogInfoDTO.getActOutputParameter())) {
            return;
        }
        // Actual output skips Redis replacement, like plain output, and stores the DTO text
        // unchanged.
        InterfaceActualOutput actualOutput = getInterfaceActualOutput(interfaceLogInfoDTO.getLogInfoId());
        if (actualOutput != null) {
            actualOutput.setValue(interfaceLogInfoDTO.getActOutputParameter());
            interfaceActualOutputRepository.save(actualOutput);
        } else {
            // New document carrying only the logInfoId and the value; the id is left for Mongo to
            // assign.
            InterfaceActualOutput interfaceActualOutput = new InterfaceActualOutput().setLogInfoId(interfaceLogInfoDTO.getLogInfoId()).setValue(interfaceLogInfoDTO.getActOutputParameter());
            interfaceActualOutputRepository.insert(interfaceActualOutput);
        }
    }

    @Override
    public void saveOrUpdateResendValue(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        if (StringUtils.isBlank(interfaceLogInfoDTO.getResendParameter())) {
            return;
        }
        // Resend values follow the same lookup, then save or insert rule as the other entity
        // types.
        InterfaceResendValue interfaceResendValue = getInterfaceResendValue(interfaceLogInfoDTO.getLogInfoId());
        if (interfaceResendValue != null) {
            interfaceResendValue.setValue(interfaceLogInfoDTO.getResendParameter());
            interfaceResendValueRepository.save(interfaceResendValue);
        } else {
            // Built only when no resend document exists, so a logInfoId normally has at most one.
            InterfaceResendValue insertData = new InterfaceResendValue().setLogInfoId(interfaceLogInfoDTO.getLogInfoId()).setValue(interfaceLogInfoDTO.getResendParameter());
            interfaceResendValueRepository.insert(insertData);
        }
    }

    @Override
    public void deleteByLogInfoId(String logInfoId) {
        // Each remove is a separate call with no surrounding transaction in this code, so a
        // failure partway leaves the earlier entity types already deleted.
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").is(logInfoId)), InterfaceActualInput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").is(logInfoId)), InterfaceActualOutput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").is(logInfoId)), InterfaceInput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").is(logInfoId)), InterfaceOutput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").is(logInfoId)), InterfaceResendValue.class);
    }

    @Override
    public void deleteByLogInfoIdBatch(List<String> logInfoIdList) {
        // An $in over an empty list matches no documents, so an empty logInfoIdList deletes
        // nothing from any of the five entity types.
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").in(logInfoIdList)), InterfaceActualInput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").in(logInfoIdList)), InterfaceActualOutput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").in(logInfoIdList)), InterfaceInput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").in(logInfoIdList)), InterfaceOutput.class);
        mongoTemplate.remove(new Query(Criteria.where("logInfoId").in(logInfoIdList)), InterfaceResendValue.class);
    }
}
