/*
 * Computes numbers from JSON data for interface field conversion. convertData reads the JSON from
 * obj, not from data. One argument is an expression: either a bare JsonPath such as "$.total", or
 * a function of a path such as "sum($.items[*].qty)" with count, sum, max, min or avg. Three
 * arguments combine two such expressions with +, -, * or /. Every value is built as a BigDecimal
 * from the text of the matched JSON.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.InterfaceConverter;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Predicate;

import java.math.BigDecimal;
import java.math.MathContext;

import net.minidev.json.JSONArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("computeConverter")
public class ComputeConverter implements InterfaceConverter {
    private static final Logger log = LoggerFactory.getLogger(ComputeConverter.class);

    @Override
    public Object convertData(Object data, Object obj, String... args) {
        //参数args.length为1实现一元方法(可以实现max,min,count,avg,sum)
        //参数args.length为3实现二元方法(可以实现+、-、*、/)
        if(args.length<=1){
           return  oneComputeFunction(args[0],obj);
        }else if(args.length<=3){
           return  twoComputeFunction(obj,args);
        }else{
            return "";
        }
    }
    /**
     * Every ')' is removed and the text is split at '(', so the path itself must not contain
     * parentheses. Example: "max($.a[*])" becomes ["max", "$.a[*]"]; "$.x" stays ["$.x"]. An
     * unknown function name gives zero.
     */
    public BigDecimal oneComputeFunction(String args,Object data){
         String[] arrInfo = args.replaceAll("\\)","").split("\\(");
         if(arrInfo.length<=1){
             Object json = JsonPath.read(data,arrInfo[0], new Predicate[0]);
             return new BigDecimal(json.toString());
         }else{
             String computeCode = arrInfo[0];
             String computeValue = arrInfo[1];
             JSONArray json = JsonPath.read(data,computeValue, new Predicate[0]);
             if("count".equals(computeCode)){
                 return new BigDecimal(json.size());
             }else if("sum".equals(computeCode)){
                 return computeSum(json);
             }else if("max".equals(computeCode)){
                 return computeMax(json);
             }else if("min".equals(computeCode)){
                 return computeMin(json);
             }else if("avg".equals(computeCode)){
                 return computeAvg(json);
             }else{
                 return BigDecimal.ZERO;
             }
         }
    }

    /**
     * args[0] and args[1] are each evaluated as one-argument expressions, and args[2] is the
     * operator. Example: {"$.price", "$.discount", "-"} on {"price":10,"discount":3} gives 7. Any
     * other operator gives zero.
     */
    public BigDecimal twoComputeFunction(Object data,String... args){
        String one = args[0];
        String two = args[1];
        String computeCode = args[2];
        BigDecimal oneBig = oneComputeFunction(one,data);
        BigDecimal twoBig = oneComputeFunction(two,data);
        if("-".equals(computeCode)){
            return oneBig.subtract(twoBig);
        }else if("+".equals(computeCode)){
            return oneBig.add(twoBig);
        }else if("*".equals(computeCode)){
            return oneBig.multiply(twoBig);
        }else if("/".equals(computeCode)){
            // DECIMAL128 rounds to 34 digits, so a non-terminating quotient such as 1/3 returns a
            // rounded value instead of throwing. A zero divisor still throws.
            return oneBig.divide(twoBig, MathContext.DECIMAL128);
        }else{
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal computeSum(JSONArray json){
        BigDecimal sum = BigDecimal.ZERO;
        for(int i=0;i<json.size();i++){
            sum = sum.add(new BigDecimal(json.get(i).toString()));
        }
        return sum;
    }

    /**
     * The first element seeds the result whatever its value, so [-5, -2] gives -2 rather than the
     * starting zero. An empty array gives zero.
     */
    private BigDecimal computeMax(JSONArray json){
        BigDecimal sum = BigDecimal.ZERO;
        for(int i=0;i<json.size();i++){
            BigDecimal decimal = new BigDecimal(json.get(i).toString());
            if(i == 0 || sum.compareTo(decimal) < 0){
                sum = decimal;
            }
        }
        return sum;
    }

    /**
     * As with max, element 0 always replaces the starting zero. Example: [4, 1, 7] gives 1.
     */
    private BigDecimal computeMin(JSONArray json){
        BigDecimal sum = BigDecimal.ZERO;
        for(int i=0;i<json.size();i++){
            BigDecimal decimal = new BigDecimal(json.get(i).toString());
            if(i == 0 || sum.compareTo(decimal) > 0){
                sum = decimal;
            }
        }
        return sum;
    }

    private BigDecimal computeAvg(JSONArray json){
        // An empty array yields zero, as in computeMax and computeMin.
        if(json.isEmpty()){
            return BigDecimal.ZERO;
        }
        // Example: [1, 2] gives 3 / 2 = 1.5, rounded to 34 digits when needed.
        return computeSum(json).divide(new BigDecimal(json.size()), MathContext.DECIMAL128);
    }
}
