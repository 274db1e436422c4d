/*
 * Retrofit body converter that checks the server's status envelope before decoding. convert reads
 * the whole body as a string and parses it once as BaseResponse to read recode. The same string is
 * decoded with the supplied TypeAdapter only when recode is 200, or when Gson returns null, as it
 * does for an empty body. Any other recode throws HttpApiException carrying msg and recode, which
 * HttpSubscribe.onError turns into a message. Malformed JSON becomes an HttpApiException with
 * status -1.
 */
package com.tortezo.baselib.base.http.converter;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpApiException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义ResponseBodyConverter
 */
public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 通过反射获取范型类型
     */
    public Class getGenericType(int index) {
        // This class is final and implements Converter directly, so getGenericSuperclass returns
        // Object.class, not a ParameterizedType. The method therefore returns Object.class for any
        // index, even a negative one.
        Type genType = getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (index >= params.length || index < 0) {
            throw new RuntimeException("Index out of bounds");
        }
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return (Class) params[index];
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory, which lets the same text be parsed twice;
            // the finally block closes the body afterwards.
            String response = value.string();

            BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);

            if (null == baseResponse)
                return adapter.fromJson(response);

            // Example: a body of {"recode":500,"msg":"x"} throws HttpApiException(x, 500), which
            // HttpSubscribe treats as a login timeout. A body with no recode keeps the field
            // default of 0, so it throws as well.
            if (baseResponse.recode != 200) {
                HttpApiException ex = new HttpApiException(baseResponse.msg, baseResponse.recode);
                throw ex;
            } else {
                //通过adapter.fromJson转成泛型对象
                return adapter.fromJson(response);
            }
        } catch (JsonSyntaxException js) {
            //统一处理异常处理
            HttpApiException ex = new HttpApiException(js.getMessage(), -1);
            // A JsonSyntaxException from either parse is wrapped here, while an IOException from
            // reading the body passes through unchanged.
            throw ex;
        } finally {
            value.close();
        }
    }
}
