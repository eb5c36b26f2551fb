/*
 * Holds static helpers that write and read nullable boxed values, booleans and enums in a Parcel,
 * and that build a Gson parser. Each read helper must be called in the same order as its write
 * helper, because a Parcel is read back sequentially. getStdGsonParser registers the common
 * Boolean, Integer and Calendar deserializers. It then uses reflection to find the type each extra
 * deserializer produces.
 */
package com.mitetro.common.android.utils;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.mitetro.common.android.services.deserializers.BooleanDeserializer;
import com.mitetro.common.android.services.deserializers.IntegerDeserializer;
import com.mitetro.common.android.services.deserializers.TimestampCalendarDeserializer;
import com.mitetro.common.android.track.EventActionImpl;

import java.lang.reflect.Method;
import java.util.Calendar;

public class ParsingUtils {
  private static final String METHOD_DESERIALIZE = "deserialize";

  /**
   * writeValue records a type tag along with the value, so null survives the round trip and
   * readInt returns it as null.
   */
  public static void writeInt(Parcel in, Integer val) {
    in.writeValue(val);
  }

  public static Integer readInt(Parcel out) {
    return (Integer) out.readValue(Integer.class.getClassLoader());
  }

  public static void writeDouble(Parcel in, Double val) {
    in.writeValue(val);
  }

  public static Double readDouble(Parcel out) {
    return (Double) out.readValue(Double.class.getClassLoader());
  }

  public static void writeBoolean(Parcel in, Boolean val) {

    if (val == null) {
      in.writeValue(val);
      return;
    }

    // Encodes true as 1 and false as 0 through writeInt, so readBoolean must be used to read it
    // back.
    ParsingUtils.writeInt(in, val ? 1 : 0);
  }

  public static Boolean readBoolean(Parcel out) {
    Integer intVal = ParsingUtils.readInt(out);

    if (intVal == null) {
      return null;
    }

    // Any stored integer other than 1 reads as false.
    return (intVal == 1) ? true : false;
  }

  public static void writeEnum(Parcel in, Enum val) {
    if (val != null) {
      in.writeString(val.toString());
    } else {
      in.writeString(null);
    }
  }

  public static Enum readEnum(Parcel out) {
    String string = out.readString();

    if (string != null) {
      // The name is always resolved against EventActionImpl, whatever enum type was written. A
      // name that EventActionImpl lacks makes valueOf throw IllegalArgumentException.
      return Enum.valueOf(EventActionImpl.class, string);
    }

    return null;
  }

  /**
   * Prepare the standard gson parser with the common deserializers, and register the given extra
   * deserializers if any.
   *
   * @param parsersList extra deserializers to register
   */
  public static Gson getStdGsonParser(JsonDeserializer... parsersList) {

    BooleanDeserializer booleanDeserializer = new BooleanDeserializer();
    IntegerDeserializer integerDeserializer = new IntegerDeserializer();

    GsonBuilder builder = new GsonBuilder()

        .registerTypeAdapter(Boolean.class, booleanDeserializer)
        .registerTypeAdapter(boolean.class, booleanDeserializer) /* For primitive */

        .registerTypeAdapter(Integer.class, integerDeserializer)
        .registerTypeAdapter(int.class, integerDeserializer) /* For primitive */

        .registerTypeAdapter(Calendar.class, new TimestampCalendarDeserializer());

    // A caller that passes an explicit null array skips the extras, while a call with no extras
    // gives an empty array.
    if (parsersList != null) {
      for (JsonDeserializer jsonDeserializer : parsersList) {
        // A deserializer for a type T erases to a bridge method deserialize that returns Object,
        // so getMethodReturnType looks for the concrete return type instead.
        Class methodReturnType = getMethodReturnType(METHOD_DESERIALIZE, jsonDeserializer);
        builder.registerTypeAdapter(methodReturnType, jsonDeserializer);
      }
    }


    return builder.create();
  }

  /**
   * Returns the first public method named methodName whose return type is not Object. For a
   * JsonDeserializer of Calendar, the bridge method is skipped and Calendar.class is returned. If
   * nothing matches, it falls back to Object.class, and the deserializer is then registered for
   * Object.
   */
  private static Class getMethodReturnType(String methodName, Object object) {
    Method[] methods = object.getClass().getMethods();
    for (Method method : methods) {
      Class<?> returnType = method.getReturnType();
      if (method.getName().equals(methodName) && returnType != Object.class) {
        return returnType;
      }
    }
    return Object.class;
  }
}
