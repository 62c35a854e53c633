/*
 * Defines two immutable protobuf messages for the proto3 wire format: a small sample holding an
 * unsigned time and a signed value, and a record that carries header fields (checksum, vendor,
 * product, fid, start and end time, encrypt, tntCount) plus a repeated list of those samples.
 * Bytes reach a message through a static parseFrom overload, which hands them to a shared PARSER;
 * the parser runs a private constructor that reads tag/value pairs into fields. Messages are built
 * the other way through newBuilder, setters and build, and are written out with writeTo. Both
 * types read the same static descriptors and reflection tables, which the outer class fills once
 * in its static initializer. Each message keeps fields it does not recognise and writes them back,
 * and caches its size and hash after the first computation.
 */
package com.melnovio.cherohealth.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for both message types, their descriptors and reflection tables; every member is static
 * or nested.
 */
public final class EcgAccIntensityDataProto {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private EcgAccIntensityDataProto() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // Widens to the lite overload, so both kinds of registry take the same path.
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }

  /**
   * The schema declares no extensions, so there is nothing to register and the body stays empty.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view implemented by both AccIntensity and its Builder, so code that only reads time
   * and value can accept either one without building first.
   */
  public interface AccIntensityOrBuilder extends
          // @@protoc_insertion_point(interface_extends:ecg.AccIntensity)
          MessageOrBuilder {

    /**
     * <code>uint32 time = 1;</code>
     */
    int getTime();

    /**
     * <code>sint32 value = 2;</code>
     */
    int getValue();
  }

  /**
   * Protobuf type {@code ecg.AccIntensity}
   */
  public static final class AccIntensity extends
          GeneratedMessageV3 implements
          // @@protoc_insertion_point(message_implements:ecg.AccIntensity)
          AccIntensityOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use AccIntensity.newBuilder() to construct.
    private AccIntensity(GeneratedMessageV3.Builder<?> builder) {
      // Used by buildPartial: the base constructor takes the builder's unknown fields, and
      // buildPartial then copies time_ and value_ in directly.
      super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor; zero is the
     * proto3 default and is also what a field absent from the input reads as.
     */
    private AccIntensity() {
      time_ = 0;
      value_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds fields whose tags this type does not know, collected while parsing, so writeTo can
      // write them back unchanged.
      return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until the end of input (tag 0) or an end-group tag; if a field appears
     * twice, the later value wins. On error, the partly filled message is attached to the
     * exception so Builder.mergeFrom can still merge what was read.
     */
    private AccIntensity(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Sets the defaults first, so any field missing from the input stays zero.
      this();
      // A null registry is rejected up front, even though this type has no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the buffer or at the end of a length-limited nested
          // message, which is how a sample inside field 9 of the record stops.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is (field number << 3) | wire type, so 8 means field 1 as a varint. A uint32
            // above 2147483647 lands in the int as a negative number.
            case 8: {

              time_ = input.readUInt32();
              break;
            }
            // 16 means field 2 as a varint. readSInt32 undoes ZigZag coding: wire value 5 becomes
            // -3 and wire value 4 becomes 2.
            case 16: {

              value_ = input.readSInt32();
              break;
            }
            // Any other tag goes into the unknown set, including field 1 or 2 sent with an
            // unexpected wire type. parseUnknownFieldProto3 returns false on an end-group tag,
            // which ends this message.
            default: {
              if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this keeps the fields read so far reachable through getUnfinishedMessage.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so callers see one exception type that still carries the
        // partial message.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so a partial message handed out with an exception still
        // has a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

  public static final Descriptors.Descriptor
  getDescriptor() {
    // Read from the static field that the outer class's static initializer assigns;
    // reflection-based operations on this type start here.
    return EcgAccIntensityDataProto.internal_static_ecg_AccIntensity_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    // The table binds descriptor fields to the accessor methods by name.
    // ensureFieldAccessorsInitialized resolves them on first use and returns the same table after
    // that.
    return EcgAccIntensityDataProto.internal_static_ecg_AccIntensity_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    EcgAccIntensityDataProto.AccIntensity.class, EcgAccIntensityDataProto.AccIntensity.Builder.class);
  }

  /**
   * Wire field numbers; they are also mixed into hashCode, so swapping the two values between
   * fields gives a different hash.
   */
  public static final int TIME_FIELD_NUMBER = 1;
  /**
   * Raw 32 bits of an unsigned value; use Integer.toUnsignedLong when a time may exceed
   * 2147483647.
   */
  private int time_;

  /**
   * <code>uint32 time = 1;</code>
   */
  @Override
  public int getTime() {
    return time_;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  /**
   * Signed value stored as is. ZigZag coding is applied only on the wire, so -3 takes one byte
   * instead of the ten a plain int32 would need.
   */
  private int value_;

  /**
   * <code>sint32 value = 2;</code>
   */
  @Override
  public int getValue() {
    return value_;
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields there is nothing to check, so the first call caches true and returns
    // it.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
          throws IOException {
    // Proto3 leaves zero values out, so a sample with time 0, value 0 and no unknown fields
    // serializes to zero bytes.
    if (time_ != 0) {
      output.writeUInt32(1, time_);
    }
    if (value_ != 0) {
      // Example: value -3 is written as tag byte 16 followed by the ZigZag varint 5.
      output.writeSInt32(2, value_);
    }
    // Unknown fields are written after the known ones, so the output can order fields differently
    // from the parsed input while keeping their content.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1. The message cannot change, so the first computed size is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    // Mirrors writeTo field by field, and a change to one must be made in the other or length
    // prefixes will be wrong. Example: time 300 costs 1 tag byte plus 2 varint bytes, and value -3
    // costs 1 plus 1, for 5 in all.
    size = 0;
    if (time_ != 0) {
      size += CodedOutputStream
              .computeUInt32Size(1, time_);
    }
    if (value_ != 0) {
      size += CodedOutputStream
              .computeSInt32Size(2, value_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-circuits the field comparison.
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EcgAccIntensityDataProto.AccIntensity)) {
      // Any other type falls back to the base comparison.
      return super.equals(obj);
    }
    EcgAccIntensityDataProto.AccIntensity other = (EcgAccIntensityDataProto.AccIntensity) obj;

    if (getTime()
            != other.getTime()) return false;
    if (getValue()
            != other.getValue()) return false;
    // Unknown fields take part in equality, so two samples with the same time and value but
    // different unrecognised data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not yet computed"; a message whose hash really is 0 is recomputed each time
    // and gives the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The descriptor hash goes in first and then each field number followed by its value, with
    // fixed multipliers at each step.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TIME_FIELD_NUMBER;
    hash = (53 * hash) + getTime();
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    // Every bytes-based overload delegates to PARSER and throws InvalidProtocolBufferException on
    // malformed input; none returns a partial result.
    return PARSER.parseFrom(data);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(InputStream input)
          throws IOException {
    // Stream overloads go through parseWithIOException, so real read errors surface as IOException
    // instead of being wrapped as parse errors.
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseDelimitedFrom(InputStream input)
          throws IOException {
    // Reads a varint length first and then exactly that many bytes, so several messages can be
    // read one after another from one stream. It returns null when the stream is already at its
    // end.
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
  }

  public static EcgAccIntensityDataProto.AccIntensity parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the short branch and returns an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(EcgAccIntensityDataProto.AccIntensity prototype) {
    // Copies only non-zero fields and the unknown fields from the prototype; because zero is the
    // default, this amounts to a full copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
    // Used when this message sits inside a parent builder, so changes here can be reported to the
    // parent.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Protobuf type {@code ecg.AccIntensity}
   */
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:ecg.AccIntensity)
          EcgAccIntensityDataProto.AccIntensityOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Mutable counterpart of AccIntensity. Its fields are plain ints that buildPartial copies
      // into a new message, so later setter calls never reach a message built earlier.
      return EcgAccIntensityDataProto.internal_static_ecg_AccIntensity_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return EcgAccIntensityDataProto.internal_static_ecg_AccIntensity_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      EcgAccIntensityDataProto.AccIntensity.class, EcgAccIntensityDataProto.AccIntensity.Builder.class);
    }

    // Construct using EcgAccIntensityDataProto.AccIntensity.newBuilder()
    private Builder() {
      // This type has no message fields, so there are no nested field builders to create here.
      maybeForceBuilderInitialization();
    }

    private Builder(
            GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (EcgAccIntensityDataProto.AccIntensity.alwaysUseFieldBuilders) {
      }
    }

    @Override
    public Builder clear() {
      // super.clear drops the unknown fields; both fields then return to zero, their proto3
      // default.
      super.clear();
      time_ = 0;

      value_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return EcgAccIntensityDataProto.internal_static_ecg_AccIntensity_descriptor;
    }

    @Override
    public EcgAccIntensityDataProto.AccIntensity getDefaultInstanceForType() {
      return EcgAccIntensityDataProto.AccIntensity.getDefaultInstance();
    }

    @Override
    public EcgAccIntensityDataProto.AccIntensity build() {
      // isInitialized is always true for this type, so build does not throw here; it returns the
      // same result as buildPartial.
      EcgAccIntensityDataProto.AccIntensity result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public EcgAccIntensityDataProto.AccIntensity buildPartial() {
      // The constructor takes the unknown fields, and the two ints are then copied over.
      EcgAccIntensityDataProto.AccIntensity result = new EcgAccIntensityDataProto.AccIntensity(this);
      result.time_ = time_;
      result.value_ = value_;
      // Lets the base class mark the builder clean for a parent builder's change tracking.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(
            Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages take the typed field-by-field path; other messages go through
      // descriptor-based merging.
      if (other instanceof EcgAccIntensityDataProto.AccIntensity) {
        return mergeFrom((EcgAccIntensityDataProto.AccIntensity) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(EcgAccIntensityDataProto.AccIntensity other) {
      // Merging the default instance would change nothing, so the method returns at once.
      if (other == EcgAccIntensityDataProto.AccIntensity.getDefaultInstance()) return this;
      // Only non-zero values overwrite, because a zero in other cannot be told apart from an
      // absent field. Example: a builder with time 7 merged with a message with time 0 keeps 7.
      if (other.getTime() != 0) {
        setTime(other.getTime());
      }
      if (other.getValue() != 0) {
        setValue(other.getValue());
      }
      // Unknown fields are combined with the builder's own rather than replacing them.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      EcgAccIntensityDataProto.AccIntensity parsedMessage = null;
      try {
        // Parses one whole message from the stream into a temporary object and then merges it.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read before the failure are still merged in the finally
        // block, and the underlying IOException is rethrown if there was one.
        parsedMessage = (EcgAccIntensityDataProto.AccIntensity) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          // Merge rules apply: fields present in the input overwrite builder values, and absent
          // ones leave them unchanged.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int time_;

    /**
     * <code>uint32 time = 1;</code>
     */
    @Override
    public int getTime() {
      return time_;
    }

    /**
     * <code>uint32 time = 1;</code>
     */
    public Builder setTime(int value) {

      // Any int is accepted; negative ints stand for uint32 values above 2147483647.
      time_ = value;
      // Reports the change to a parent builder, if there is one.
      onChanged();
      return this;
    }

    /**
     * <code>uint32 time = 1;</code>
     */
    public Builder clearTime() {

      time_ = 0;
      onChanged();
      return this;
    }

    private int value_;

    /**
     * <code>sint32 value = 2;</code>
     */
    @Override
    public int getValue() {
      return value_;
    }

    /**
     * <code>sint32 value = 2;</code>
     */
    public Builder setValue(int value) {

      // Negative values are accepted; sint32 keeps them compact on the wire.
      value_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>sint32 value = 2;</code>
     */
    public Builder clearValue() {

      value_ = 0;
      onChanged();
      return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
      // Routes through the base class's proto3 form of the setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:ecg.AccIntensity)
  }

  // @@protoc_insertion_point(class_scope:ecg.AccIntensity)
  private static final EcgAccIntensityDataProto.AccIntensity DEFAULT_INSTANCE;

  static {
    // Holds all defaults. newBuilder, getDefaultInstance and the merge short-cuts use it, and the
    // merge short-cuts compare against it by identity.
    DEFAULT_INSTANCE = new EcgAccIntensityDataProto.AccIntensity();
  }

  public static EcgAccIntensityDataProto.AccIntensity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<EcgAccIntensityDataProto.AccIntensity>
          PARSER = new AbstractParser<EcgAccIntensityDataProto.AccIntensity>() {
    @Override
    public EcgAccIntensityDataProto.AccIntensity parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new EcgAccIntensityDataProto.AccIntensity(input, extensionRegistry);
    }
  };

  public static Parser<EcgAccIntensityDataProto.AccIntensity> parser() {
    // Lets enclosing messages parse nested samples; the record's field 9 passes this parser to
    // readMessage.
    return PARSER;
  }

  @Override
  public Parser<EcgAccIntensityDataProto.AccIntensity> getParserForType() {
    return PARSER;
  }

  @Override
  public EcgAccIntensityDataProto.AccIntensity getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

    /**
     * Read-only view of the record, implemented by both EcgAccIntensityData and its Builder. The
     * list getters return samples in wire order.
     */
    public interface EcgAccIntensityDataOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ecg.EcgAccIntensityData)
            MessageOrBuilder {

      /**
       * <code>uint32 checksum = 1;</code>
       */
      int getChecksum();

      /**
       * <code>string vendor = 2;</code>
       */
      String getVendor();

      /**
       * <code>string vendor = 2;</code>
       */
      ByteString
      getVendorBytes();

      /**
       * <code>uint32 product = 3;</code>
       */
      int getProduct();

      /**
       * <code>string fid = 4;</code>
       */
      String getFid();

      /**
       * <code>string fid = 4;</code>
       */
      ByteString
      getFidBytes();

      /**
       * <code>uint64 startTime = 5;</code>
       */
      long getStartTime();

      /**
       * <code>uint64 endTime = 6;</code>
       */
      long getEndTime();

      /**
       * <code>uint32 encrypt = 7;</code>
       */
      int getEncrypt();

      /**
       * <code>uint32 tntCount = 8;</code>
       */
      int getTntCount();

      /**
       * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
       */
      List<EcgAccIntensityDataProto.AccIntensity>
      getIntensitySetList();

      /**
       * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
       */
      EcgAccIntensityDataProto.AccIntensity getIntensitySet(int index);

      /**
       * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
       */
      int getIntensitySetCount();

      /**
       * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
       */
      List<? extends EcgAccIntensityDataProto.AccIntensityOrBuilder>
      getIntensitySetOrBuilderList();

      /**
       * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
       */
      EcgAccIntensityDataProto.AccIntensityOrBuilder getIntensitySetOrBuilder(
              int index);
    }
    /**
     * Protobuf type {@code ecg.EcgAccIntensityData}
     */
    public static final class EcgAccIntensityData extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:ecg.EcgAccIntensityData)
            EcgAccIntensityDataOrBuilder {
      /**
       * The record message: header scalars and strings plus a repeated sample list. It cannot be
       * changed after parsing or building.
       */
      private static final long serialVersionUID = 0L;
      private int bitField0_;

      private EcgAccIntensityData(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; buildPartial then assigns every
        // field.
        super(builder);
      }

      /**
       * Strings start empty and the list starts as the shared empty list, so a default record has
       * no samples and needs no list allocation.
       */
      private EcgAccIntensityData() {
        checksum_ = 0;
        vendor_ = "";
        product_ = 0;
        fid_ = "";
        startTime_ = 0L;
        endTime_ = 0L;
        encrypt_ = 0;
        tntCount_ = 0;
        intensitySet_ = Collections.emptyList();
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }

      /**
       * Follows the same loop as AccIntensity with more cases. Fields 2 and 4 are length-delimited
       * strings, and field 9 appends one sample per occurrence, in input order.
       */
      private EcgAccIntensityData(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        // Local flag word; bit 0x100 records that this parse replaced intensitySet_ with its own
        // ArrayList.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                // Tag 8 is field 1 as a varint; a later checksum tag overwrites an earlier one.
                checksum_ = input.readUInt32();
                break;
              }
              case 18: {
                // 18 is (2 << 3) | 2, a length-delimited field 2. readStringRequireUtf8 throws
                // InvalidProtocolBufferException on malformed UTF-8.
                String s = input.readStringRequireUtf8();

                vendor_ = s;
                break;
              }
              case 24: {

                // 24 is field 3, 40 and 48 are fields 5 and 6 as 64-bit varints, and 56 and 64 are
                // fields 7 and 8.
                product_ = input.readUInt32();
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                fid_ = s;
                break;
              }
              case 40: {

                // A uint64 read into a long comes back negative at or above 2^63;
                // Long.toUnsignedString prints such a value correctly.
                startTime_ = input.readUInt64();
                break;
              }
              case 48: {

                endTime_ = input.readUInt64();
                break;
              }
              case 56: {

                encrypt_ = input.readUInt32();
                break;
              }
              case 64: {

                tntCount_ = input.readUInt32();
                break;
              }
              case 74: {
                // 74 is (9 << 3) | 2. The first sample replaces the shared empty list with a new
                // ArrayList, and the bit makes later samples reuse it.
                if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                  intensitySet_ = new ArrayList<EcgAccIntensityDataProto.AccIntensity>();
                  mutable_bitField0_ |= 0x00000100;
                }
                // readMessage reads the length prefix and limits the input to that many bytes
                // while AccIntensity parses, so a sample cannot read past its own bytes.
                intensitySet_.add(
                        input.readMessage(EcgAccIntensityDataProto.AccIntensity.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown tags are kept as in AccIntensity; an end-group tag stops this message.
                if (!parseUnknownFieldProto3(
                        input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
          } finally {
            // Only a list created by this parse is wrapped. The wrapping also runs after a
            // failure, so a partial message handed out with the exception has a read-only list
            // too.
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
              intensitySet_ = Collections.unmodifiableList(intensitySet_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
          return EcgAccIntensityDataProto.internal_static_ecg_EcgAccIntensityData_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          // Same lazy binding of descriptor fields to accessors as in AccIntensity, using the
          // record's table.
          return EcgAccIntensityDataProto.internal_static_ecg_EcgAccIntensityData_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                          EcgAccIntensityData.class, EcgAccIntensityData.Builder.class);
        }

        public static final int CHECKSUM_FIELD_NUMBER = 1;
        private int checksum_;

        /**
         * <code>uint32 checksum = 1;</code>
         */
        @Override
        public int getChecksum() {
          return checksum_;
        }

        public static final int VENDOR_FIELD_NUMBER = 2;
        /**
         * Holds either a String or its UTF-8 ByteString. Each getter converts to the form asked
         * for and caches it, and the field is volatile so the cached reference stored by one
         * thread is visible to others.
         */
        private volatile Object vendor_;

        /**
         * <code>string vendor = 2;</code>
         */
        @Override
        public String getVendor() {
          // Decodes the bytes once and stores the String, so later calls skip decoding.
          Object ref = vendor_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            vendor_ = s;
            return s;
          }
        }

        /**
         * <code>string vendor = 2;</code>
         */
        @Override
        public ByteString
        getVendorBytes() {
          // Encodes once and stores the bytes. writeTo and getSerializedSize call this, so after
          // the first serialization the field holds the ByteString form.
          Object ref = vendor_;
          if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            vendor_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        public static final int PRODUCT_FIELD_NUMBER = 3;
        private int product_;

        /**
         * <code>uint32 product = 3;</code>
         */
        @Override
        public int getProduct() {
          return product_;
        }

        public static final int FID_FIELD_NUMBER = 4;
        /**
         * Same String/ByteString caching as vendor_.
         */
        private volatile Object fid_;

        /**
         * <code>string fid = 4;</code>
         */
        @Override
        public String getFid() {
          Object ref = fid_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fid_ = s;
            return s;
          }
        }

        /**
         * <code>string fid = 4;</code>
         */
        @Override
        public ByteString
        getFidBytes() {
          Object ref = fid_;
          if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            fid_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        public static final int STARTTIME_FIELD_NUMBER = 5;
        /**
         * Raw 64 bits of an unsigned value, stored the same way as endTime_.
         */
        private long startTime_;

        /**
         * <code>uint64 startTime = 5;</code>
         */
        @Override
        public long getStartTime() {
          return startTime_;
        }

        public static final int ENDTIME_FIELD_NUMBER = 6;
        private long endTime_;

        /**
         * <code>uint64 endTime = 6;</code>
         */
        @Override
        public long getEndTime() {
          return endTime_;
        }

        public static final int ENCRYPT_FIELD_NUMBER = 7;
        private int encrypt_;

        /**
         * <code>uint32 encrypt = 7;</code>
         */
        @Override
        public int getEncrypt() {
          return encrypt_;
        }

        public static final int TNTCOUNT_FIELD_NUMBER = 8;
        private int tntCount_;

        /**
         * <code>uint32 tntCount = 8;</code>
         */
        @Override
        public int getTntCount() {
          return tntCount_;
        }

        public static final int INTENSITYSET_FIELD_NUMBER = 9;
        /**
         * Either the shared empty list or an unmodifiable wrapper, so the getters can hand it out
         * directly without exposing a way to change the message.
         */
        private List<EcgAccIntensityDataProto.AccIntensity> intensitySet_;

        /**
         * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
         */
        @Override
        public List<EcgAccIntensityDataProto.AccIntensity> getIntensitySetList() {
          return intensitySet_;
        }

        /**
         * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
         */
        @Override
        public List<? extends EcgAccIntensityDataProto.AccIntensityOrBuilder>
        getIntensitySetOrBuilderList() {
          // The same list serves as the OrBuilder view, because each AccIntensity implements
          // AccIntensityOrBuilder.
          return intensitySet_;
        }

        /**
         * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
         */
        @Override
        public int getIntensitySetCount() {
          return intensitySet_.size();
        }

        /**
         * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
         */
        @Override
        public EcgAccIntensityDataProto.AccIntensity getIntensitySet(int index) {
          // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
          return intensitySet_.get(index);
        }

        /**
         * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
         */
        @Override
        public EcgAccIntensityDataProto.AccIntensityOrBuilder getIntensitySetOrBuilder(
                int index) {
          return intensitySet_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          // No required fields, so the first call caches true.
          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
          if (checksum_ != 0) {
            output.writeUInt32(1, checksum_);
          }
          // The empty check goes through getVendorBytes, which converts and caches the bytes;
          // writeString then writes whichever form vendor_ holds.
          if (!getVendorBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, vendor_);
          }
          if (product_ != 0) {
            output.writeUInt32(3, product_);
          }
          if (!getFidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, fid_);
          }
          // 64-bit fields are left out when zero, like the 32-bit ones.
          if (startTime_ != 0L) {
            output.writeUInt64(5, startTime_);
          }
          if (endTime_ != 0L) {
            output.writeUInt64(6, endTime_);
          }
          if (encrypt_ != 0) {
            output.writeUInt32(7, encrypt_);
          }
          if (tntCount_ != 0) {
            output.writeUInt32(8, tntCount_);
          }
          // Each sample is written as its own field-9 entry (tag 74, then a length, then the body)
          // in list order; an empty list writes nothing.
          for (int i = 0; i < intensitySet_.size(); i++) {
            output.writeMessage(9, intensitySet_.get(i));
          }
          unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
          int size = memoizedSize;
          // Cached after the first call, like in AccIntensity; later calls return at once.
          if (size != -1) return size;

          size = 0;
          if (checksum_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(1, checksum_);
          }
          if (!getVendorBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, vendor_);
          }
          if (product_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(3, product_);
          }
          if (!getFidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, fid_);
          }
          if (startTime_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(5, startTime_);
          }
          if (endTime_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(6, endTime_);
          }
          if (encrypt_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(7, encrypt_);
          }
          if (tntCount_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(8, tntCount_);
          }
          for (int i = 0; i < intensitySet_.size(); i++) {
            // Example: a 5-byte sample costs 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
            // computeMessageSize asks each sample for its own memoized size.
            size += CodedOutputStream
                    .computeMessageSize(9, intensitySet_.get(i));
          }
          size += unknownFields.getSerializedSize();
          memoizedSize = size;
          return size;
        }

        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
            return true;
          }
          if (!(obj instanceof EcgAccIntensityData)) {
            return super.equals(obj);
          }
          EcgAccIntensityData other = (EcgAccIntensityData) obj;

          if (getChecksum()
                  != other.getChecksum()) return false;
          // Strings are compared by content through the String getters, so a String and a
          // ByteString that hold the same text count as equal.
          if (!getVendor()
                  .equals(other.getVendor())) return false;
          if (getProduct()
                  != other.getProduct()) return false;
          if (!getFid()
                  .equals(other.getFid())) return false;
          if (getStartTime()
                  != other.getStartTime()) return false;
          if (getEndTime()
                  != other.getEndTime()) return false;
          if (getEncrypt()
                  != other.getEncrypt()) return false;
          if (getTntCount()
                  != other.getTntCount()) return false;
          // List equality compares the samples pairwise in order, using AccIntensity.equals.
          if (!getIntensitySetList()
                  .equals(other.getIntensitySetList())) return false;
          if (!unknownFields.equals(other.unknownFields)) return false;
          return true;
        }

        @Override
        public int hashCode() {
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 41;
          hash = (19 * hash) + getDescriptor().hashCode();
          hash = (37 * hash) + CHECKSUM_FIELD_NUMBER;
          hash = (53 * hash) + getChecksum();
          hash = (37 * hash) + VENDOR_FIELD_NUMBER;
          hash = (53 * hash) + getVendor().hashCode();
          hash = (37 * hash) + PRODUCT_FIELD_NUMBER;
          hash = (53 * hash) + getProduct();
          hash = (37 * hash) + FID_FIELD_NUMBER;
          hash = (53 * hash) + getFid().hashCode();
          hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
          // hashLong folds the 64 bits into an int before they are mixed in.
          hash = (53 * hash) + Internal.hashLong(
                  getStartTime());
          hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
          hash = (53 * hash) + Internal.hashLong(
                  getEndTime());
          hash = (37 * hash) + ENCRYPT_FIELD_NUMBER;
          hash = (53 * hash) + getEncrypt();
          hash = (37 * hash) + TNTCOUNT_FIELD_NUMBER;
          hash = (53 * hash) + getTntCount();
          // The list adds to the hash only when it is non-empty.
          if (getIntensitySetCount() > 0) {
            hash = (37 * hash) + INTENSITYSET_FIELD_NUMBER;
            hash = (53 * hash) + getIntensitySetList().hashCode();
          }
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        public static EcgAccIntensityData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
          // Each overload parses a complete record through PARSER, samples included, and throws on
          // malformed bytes.
          return PARSER.parseFrom(data);
        }

        public static EcgAccIntensityData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgAccIntensityData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static EcgAccIntensityData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgAccIntensityData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static EcgAccIntensityData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgAccIntensityData parseFrom(InputStream input)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input);
        }

        public static EcgAccIntensityData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcgAccIntensityData parseDelimitedFrom(InputStream input)
                throws IOException {
          // Length-prefixed form, for reading consecutive records from one stream; returns null at
          // a clean end of stream.
          return GeneratedMessageV3
                  .parseDelimitedWithIOException(PARSER, input);
        }

        public static EcgAccIntensityData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3
                  .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcgAccIntensityData parseFrom(
                CodedInputStream input)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input);
        }

        public static EcgAccIntensityData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
          return newBuilder();
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EcgAccIntensityData prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
          // The default instance needs no copy, so a fresh empty Builder is returned.
          return this == DEFAULT_INSTANCE
                  ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        /**
         * Protobuf type {@code ecg.EcgAccIntensityData}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ecg.EcgAccIntensityData)
                EcgAccIntensityDataOrBuilder {
          public static final Descriptors.Descriptor
          getDescriptor() {
            // Mutable counterpart of the record. The sample list lives either in a plain list or
            // in a RepeatedFieldBuilderV3, never in both, and each list method checks
            // intensitySetBuilder_ to choose the branch.
            return EcgAccIntensityDataProto.internal_static_ecg_EcgAccIntensityData_descriptor;
          }

          @Override
          protected FieldAccessorTable
          internalGetFieldAccessorTable() {
            return EcgAccIntensityDataProto.internal_static_ecg_EcgAccIntensityData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EcgAccIntensityData.class, EcgAccIntensityData.Builder.class);
          }

          // Construct using EcgAccIntensityDataProto.EcgAccIntensityData.newBuilder()
          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(
                  GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }

          private void maybeForceBuilderInitialization() {
            // In that mode the field builder is created at once; otherwise it is created only when
            // a nested builder is asked for.
            if (EcgAccIntensityData.alwaysUseFieldBuilders) {
              getIntensitySetFieldBuilder();
            }
          }

          @Override
          public Builder clear() {
            // Clears unknown fields and resets every scalar and string to its proto3 default.
            super.clear();
            checksum_ = 0;

            vendor_ = "";

            product_ = 0;

            fid_ = "";

            startTime_ = 0L;

            endTime_ = 0L;

            encrypt_ = 0;

            tntCount_ = 0;

            // In list mode the list returns to the shared empty list and the ownership bit is
            // cleared; in field-builder mode the field builder empties itself and stays in place.
            if (intensitySetBuilder_ == null) {
              intensitySet_ = Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00000100);
            } else {
              intensitySetBuilder_.clear();
            }
            return this;
          }

          @Override
          public Descriptors.Descriptor
          getDescriptorForType() {
            return EcgAccIntensityDataProto.internal_static_ecg_EcgAccIntensityData_descriptor;
          }

          @Override
          public EcgAccIntensityData getDefaultInstanceForType() {
            return EcgAccIntensityData.getDefaultInstance();
          }

          @Override
          public EcgAccIntensityData build() {
            EcgAccIntensityData result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          @Override
          public EcgAccIntensityData buildPartial() {
            EcgAccIntensityData result = new EcgAccIntensityData(this);
            int to_bitField0_ = 0;
            result.checksum_ = checksum_;
            result.vendor_ = vendor_;
            result.product_ = product_;
            result.fid_ = fid_;
            result.startTime_ = startTime_;
            result.endTime_ = endTime_;
            result.encrypt_ = encrypt_;
            result.tntCount_ = tntCount_;
            // In list mode the list is handed to the message. If the builder owned a mutable list,
            // it is wrapped as unmodifiable first and the bit cleared, so the next edit copies it
            // and the built message is left unchanged.
            if (intensitySetBuilder_ == null) {
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                intensitySet_ = Collections.unmodifiableList(intensitySet_);
                bitField0_ = (bitField0_ & ~0x00000100);
              }
              result.intensitySet_ = intensitySet_;
            } else {
              // In field-builder mode each nested builder is built, and the result list is what
              // the message keeps.
              result.intensitySet_ = intensitySetBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
          }

          @Override
          public Builder clone() {
            return super.clone();
          }

          @Override
          public Builder setField(
                  Descriptors.FieldDescriptor field,
                  Object value) {
            return super.setField(field, value);
          }

          @Override
          public Builder clearField(
                  Descriptors.FieldDescriptor field) {
            return super.clearField(field);
          }

          @Override
          public Builder clearOneof(
                  Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
          }

          @Override
          public Builder setRepeatedField(
                  Descriptors.FieldDescriptor field,
                  int index, Object value) {
            return super.setRepeatedField(field, index, value);
          }

          @Override
          public Builder addRepeatedField(
                  Descriptors.FieldDescriptor field,
                  Object value) {
            return super.addRepeatedField(field, value);
          }

          @Override
          public Builder mergeFrom(Message other) {
            if (other instanceof EcgAccIntensityData) {
              return mergeFrom((EcgAccIntensityData) other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          public Builder mergeFrom(EcgAccIntensityData other) {
            // Merging the default instance would change nothing, so the method returns early.
            if (other == EcgAccIntensityData.getDefaultInstance()) return this;
            if (other.getChecksum() != 0) {
              setChecksum(other.getChecksum());
            }
            // Empty strings count as absent, like zeros. The stored form is copied by reference,
            // which skips a String/ByteString conversion.
            if (!other.getVendor().isEmpty()) {
              vendor_ = other.vendor_;
              onChanged();
            }
            if (other.getProduct() != 0) {
              setProduct(other.getProduct());
            }
            if (!other.getFid().isEmpty()) {
              fid_ = other.fid_;
              onChanged();
            }
            if (other.getStartTime() != 0L) {
              setStartTime(other.getStartTime());
            }
            if (other.getEndTime() != 0L) {
              setEndTime(other.getEndTime());
            }
            if (other.getEncrypt() != 0) {
              setEncrypt(other.getEncrypt());
            }
            if (other.getTntCount() != 0) {
              setTntCount(other.getTntCount());
            }
            if (intensitySetBuilder_ == null) {
              // List mode: other's samples are appended after the builder's own samples.
              if (!other.intensitySet_.isEmpty()) {
                if (intensitySet_.isEmpty()) {
                  // An empty builder list simply adopts other's unmodifiable list without copying;
                  // the bit is cleared so the first later edit copies it.
                  intensitySet_ = other.intensitySet_;
                  bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                  // A non-empty list is made owned and mutable first, then other's samples are
                  // appended.
                  ensureIntensitySetIsMutable();
                  intensitySet_.addAll(other.intensitySet_);
                }
                onChanged();
              }
            } else {
              if (!other.intensitySet_.isEmpty()) {
                // An empty field builder is discarded and list mode restored so other's list can
                // be shared without copying; a new field builder is created only when
                // alwaysUseFieldBuilders is set.
                if (intensitySetBuilder_.isEmpty()) {
                  intensitySetBuilder_.dispose();
                  intensitySetBuilder_ = null;
                  intensitySet_ = other.intensitySet_;
                  bitField0_ = (bitField0_ & ~0x00000100);
                  intensitySetBuilder_ =
                          EcgAccIntensityData.alwaysUseFieldBuilders ?
                                  getIntensitySetFieldBuilder() : null;
                } else {
                  // Otherwise each of other's samples is added to the field builder.
                  intensitySetBuilder_.addAllMessages(other.intensitySet_);
                }
              }
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
          }

          @Override
          public final boolean isInitialized() {
            return true;
          }

          @Override
          public Builder mergeFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
            EcgAccIntensityData parsedMessage = null;
            try {
              // Parses one whole record from the stream into a temporary object and then merges
              // it, so samples are appended to the builder's list.
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (EcgAccIntensityData) e.getUnfinishedMessage();
              // Fields read before a parse error are still merged in the finally block before the
              // exception leaves.
              throw e.unwrapIOException();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }

          /**
           * Bit 0x100 set means intensitySet_ is an ArrayList this builder owns and may change in
           * place; clear means the list may be shared and must be copied before any change.
           */
          private int bitField0_;

          private int checksum_;

          /**
           * <code>uint32 checksum = 1;</code>
           */
          @Override
          public int getChecksum() {
            return checksum_;
          }

          /**
           * <code>uint32 checksum = 1;</code>
           */
          public Builder setChecksum(int value) {

            checksum_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint32 checksum = 1;</code>
           */
          public Builder clearChecksum() {

            checksum_ = 0;
            onChanged();
            return this;
          }

          /**
           * Starts as the empty String; same String/ByteString caching as the message field.
           */
          private Object vendor_ = "";

          /**
           * <code>string vendor = 2;</code>
           */
          public String getVendor() {
            Object ref = vendor_;
            if (!(ref instanceof String)) {
              ByteString bs =
                      (ByteString) ref;
              String s = bs.toStringUtf8();
              vendor_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }

          /**
           * <code>string vendor = 2;</code>
           */
          public ByteString
          getVendorBytes() {
            Object ref = vendor_;
            if (ref instanceof String) {
              ByteString b =
                      ByteString.copyFromUtf8(
                              (String) ref);
              vendor_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }

          /**
           * <code>string vendor = 2;</code>
           */
          public Builder setVendor(
                  String value) {
            // Null is rejected; clearVendor restores the empty default.
            if (value == null) {
              throw new NullPointerException();
            }

            vendor_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>string vendor = 2;</code>
           */
          public Builder clearVendor() {

            // Takes the empty default from the default instance.
            vendor_ = getDefaultInstance().getVendor();
            onChanged();
            return this;
          }

          /**
           * <code>string vendor = 2;</code>
           */
          public Builder setVendorBytes(
                  ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so
            // getVendor can always decode what is stored here.
            checkByteStringIsUtf8(value);

            vendor_ = value;
            onChanged();
            return this;
          }

          private int product_;

          /**
           * <code>uint32 product = 3;</code>
           */
          @Override
          public int getProduct() {
            return product_;
          }

          /**
           * <code>uint32 product = 3;</code>
           */
          public Builder setProduct(int value) {

            product_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint32 product = 3;</code>
           */
          public Builder clearProduct() {

            product_ = 0;
            onChanged();
            return this;
          }

          /**
           * Same caching and rules as the builder's vendor_.
           */
          private Object fid_ = "";

          /**
           * <code>string fid = 4;</code>
           */
          public String getFid() {
            Object ref = fid_;
            if (!(ref instanceof String)) {
              ByteString bs =
                      (ByteString) ref;
              String s = bs.toStringUtf8();
              fid_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }

          /**
           * <code>string fid = 4;</code>
           */
          public ByteString
          getFidBytes() {
            Object ref = fid_;
            if (ref instanceof String) {
              ByteString b =
                      ByteString.copyFromUtf8(
                              (String) ref);
              fid_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }

          /**
           * <code>string fid = 4;</code>
           */
          public Builder setFid(
                  String value) {
            if (value == null) {
              throw new NullPointerException();
            }

            fid_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>string fid = 4;</code>
           */
          public Builder clearFid() {

            fid_ = getDefaultInstance().getFid();
            onChanged();
            return this;
          }

          /**
           * <code>string fid = 4;</code>
           */
          public Builder setFidBytes(
                  ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            // Same UTF-8 check as setVendorBytes.
            checkByteStringIsUtf8(value);

            fid_ = value;
            onChanged();
            return this;
          }

          private long startTime_;

          /**
           * <code>uint64 startTime = 5;</code>
           */
          @Override
          public long getStartTime() {
            return startTime_;
          }

          /**
           * <code>uint64 startTime = 5;</code>
           */
          public Builder setStartTime(long value) {

            // Raw 64 bits; a negative long stands for an unsigned value above Long.MAX_VALUE.
            startTime_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint64 startTime = 5;</code>
           */
          public Builder clearStartTime() {

            startTime_ = 0L;
            onChanged();
            return this;
          }

          private long endTime_;

          /**
           * <code>uint64 endTime = 6;</code>
           */
          @Override
          public long getEndTime() {
            return endTime_;
          }

          /**
           * <code>uint64 endTime = 6;</code>
           */
          public Builder setEndTime(long value) {

            endTime_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint64 endTime = 6;</code>
           */
          public Builder clearEndTime() {

            endTime_ = 0L;
            onChanged();
            return this;
          }

          private int encrypt_;

          /**
           * <code>uint32 encrypt = 7;</code>
           */
          @Override
          public int getEncrypt() {
            return encrypt_;
          }

          /**
           * <code>uint32 encrypt = 7;</code>
           */
          public Builder setEncrypt(int value) {

            encrypt_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint32 encrypt = 7;</code>
           */
          public Builder clearEncrypt() {

            encrypt_ = 0;
            onChanged();
            return this;
          }

          private int tntCount_;

          /**
           * <code>uint32 tntCount = 8;</code>
           */
          @Override
          public int getTntCount() {
            return tntCount_;
          }

          /**
           * <code>uint32 tntCount = 8;</code>
           */
          public Builder setTntCount(int value) {

            tntCount_ = value;
            onChanged();
            return this;
          }

          /**
           * <code>uint32 tntCount = 8;</code>
           */
          public Builder clearTntCount() {

            tntCount_ = 0;
            onChanged();
            return this;
          }

          /**
           * Starts as the shared empty list with bit 0x100 clear, so the first change allocates a
           * list.
           */
          private List<EcgAccIntensityDataProto.AccIntensity> intensitySet_ =
                  Collections.emptyList();

          /**
           * Copy-on-write: copies into a new ArrayList only when the builder does not own the
           * current list, then sets the bit so later edits skip the copy.
           */
          private void ensureIntensitySetIsMutable() {
            if (!((bitField0_ & 0x00000100) == 0x00000100)) {
              intensitySet_ = new ArrayList<EcgAccIntensityDataProto.AccIntensity>(intensitySet_);
              bitField0_ |= 0x00000100;
            }
          }

          /**
           * Null while the builder is in list mode. Once created it holds the samples and
           * intensitySet_ is null; only mergeFrom, on finding it empty, returns the builder to
           * list mode.
           */
          private RepeatedFieldBuilderV3<
                  EcgAccIntensityDataProto.AccIntensity, EcgAccIntensityDataProto.AccIntensity.Builder, EcgAccIntensityDataProto.AccIntensityOrBuilder> intensitySetBuilder_;

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public List<EcgAccIntensityDataProto.AccIntensity> getIntensitySetList() {
            if (intensitySetBuilder_ == null) {
              // An unmodifiable view, so callers cannot change the builder's list without going
              // through the methods that call onChanged.
              return Collections.unmodifiableList(intensitySet_);
            } else {
              return intensitySetBuilder_.getMessageList();
            }
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public int getIntensitySetCount() {
            if (intensitySetBuilder_ == null) {
              return intensitySet_.size();
            } else {
              return intensitySetBuilder_.getCount();
            }
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public EcgAccIntensityDataProto.AccIntensity getIntensitySet(int index) {
            if (intensitySetBuilder_ == null) {
              return intensitySet_.get(index);
            } else {
              return intensitySetBuilder_.getMessage(index);
            }
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder setIntensitySet(
                  int index, EcgAccIntensityDataProto.AccIntensity value) {
            if (intensitySetBuilder_ == null) {
              // In list mode the null check is done here, before the list is copied.
              if (value == null) {
                throw new NullPointerException();
              }
              ensureIntensitySetIsMutable();
              intensitySet_.set(index, value);
              onChanged();
            } else {
              intensitySetBuilder_.setMessage(index, value);
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder setIntensitySet(
                  int index, EcgAccIntensityDataProto.AccIntensity.Builder builderForValue) {
            if (intensitySetBuilder_ == null) {
              ensureIntensitySetIsMutable();
              // The value is built now; later changes to builderForValue do not reach the list.
              intensitySet_.set(index, builderForValue.build());
              onChanged();
            } else {
              intensitySetBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder addIntensitySet(EcgAccIntensityDataProto.AccIntensity value) {
            if (intensitySetBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              ensureIntensitySetIsMutable();
              intensitySet_.add(value);
              onChanged();
            } else {
              intensitySetBuilder_.addMessage(value);
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder addIntensitySet(
                  int index, EcgAccIntensityDataProto.AccIntensity value) {
            if (intensitySetBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              ensureIntensitySetIsMutable();
              // Inserts at index, shifting later samples up; an index above the count throws.
              intensitySet_.add(index, value);
              onChanged();
            } else {
              intensitySetBuilder_.addMessage(index, value);
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder addIntensitySet(
                  EcgAccIntensityDataProto.AccIntensity.Builder builderForValue) {
            if (intensitySetBuilder_ == null) {
              ensureIntensitySetIsMutable();
              intensitySet_.add(builderForValue.build());
              onChanged();
            } else {
              intensitySetBuilder_.addMessage(builderForValue.build());
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder addIntensitySet(
                  int index, EcgAccIntensityDataProto.AccIntensity.Builder builderForValue) {
            if (intensitySetBuilder_ == null) {
              ensureIntensitySetIsMutable();
              intensitySet_.add(index, builderForValue.build());
              onChanged();
            } else {
              intensitySetBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder addAllIntensitySet(
                  Iterable<? extends EcgAccIntensityDataProto.AccIntensity> values) {
            if (intensitySetBuilder_ == null) {
              ensureIntensitySetIsMutable();
              // The library helper appends the values to the owned list in iteration order.
              AbstractMessageLite.Builder.addAll(
                      values, intensitySet_);
              onChanged();
            } else {
              intensitySetBuilder_.addAllMessages(values);
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder clearIntensitySet() {
            if (intensitySetBuilder_ == null) {
              // Returns to the shared empty list instead of clearing it in place, since the
              // current list may be shared with a built message.
              intensitySet_ = Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00000100);
              onChanged();
            } else {
              intensitySetBuilder_.clear();
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public Builder removeIntensitySet(int index) {
            if (intensitySetBuilder_ == null) {
              ensureIntensitySetIsMutable();
              // Removing shifts later samples down by one; an index out of range throws.
              intensitySet_.remove(index);
              onChanged();
            } else {
              intensitySetBuilder_.remove(index);
            }
            return this;
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public EcgAccIntensityDataProto.AccIntensity.Builder getIntensitySetBuilder(
                  int index) {
            // Switches the builder to field-builder mode for good, so the returned nested builder
            // stays linked and edits to it show up in this builder's list.
            return getIntensitySetFieldBuilder().getBuilder(index);
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public EcgAccIntensityDataProto.AccIntensityOrBuilder getIntensitySetOrBuilder(
                  int index) {
            if (intensitySetBuilder_ == null) {
              return intensitySet_.get(index);
            } else {
              return intensitySetBuilder_.getMessageOrBuilder(index);
            }
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public List<? extends EcgAccIntensityDataProto.AccIntensityOrBuilder>
          getIntensitySetOrBuilderList() {
            if (intensitySetBuilder_ != null) {
              return intensitySetBuilder_.getMessageOrBuilderList();
            } else {
              return Collections.unmodifiableList(intensitySet_);
            }
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public EcgAccIntensityDataProto.AccIntensity.Builder addIntensitySetBuilder() {
            // Appends a default sample and returns its builder for editing in place.
            return getIntensitySetFieldBuilder().addBuilder(
                    EcgAccIntensityDataProto.AccIntensity.getDefaultInstance());
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public EcgAccIntensityDataProto.AccIntensity.Builder addIntensitySetBuilder(
                  int index) {
            return getIntensitySetFieldBuilder().addBuilder(
                    index, EcgAccIntensityDataProto.AccIntensity.getDefaultInstance());
          }

          /**
           * <code>repeated .ecg.AccIntensity intensitySet = 9;</code>
           */
          public List<EcgAccIntensityDataProto.AccIntensity.Builder>
          getIntensitySetBuilderList() {
            // Also forces field-builder mode; the returned builders are linked to this builder's
            // samples.
            return getIntensitySetFieldBuilder().getBuilderList();
          }

          private RepeatedFieldBuilderV3<
                  EcgAccIntensityDataProto.AccIntensity, EcgAccIntensityDataProto.AccIntensity.Builder, EcgAccIntensityDataProto.AccIntensityOrBuilder>
          getIntensitySetFieldBuilder() {
            // On the first call, hands the current list and its ownership bit to a new field
            // builder whose parent is this builder, so nested edits mark it changed; isClean
            // passes whether this builder has unreported changes. intensitySet_ is then nulled so
            // only one of them holds the samples.
            if (intensitySetBuilder_ == null) {
              intensitySetBuilder_ = new RepeatedFieldBuilderV3<
                      EcgAccIntensityDataProto.AccIntensity, EcgAccIntensityDataProto.AccIntensity.Builder, EcgAccIntensityDataProto.AccIntensityOrBuilder>(
                      intensitySet_,
                      ((bitField0_ & 0x00000100) == 0x00000100),
                      getParentForChildren(),
                      isClean());
              intensitySet_ = null;
            }
            return intensitySetBuilder_;
          }

          @Override
          public final Builder setUnknownFields(
                  final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
          }

          @Override
          public final Builder mergeUnknownFields(
                  final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
          }


          // @@protoc_insertion_point(builder_scope:ecg.EcgAccIntensityData)
        }

        // @@protoc_insertion_point(class_scope:ecg.EcgAccIntensityData)
        private static final EcgAccIntensityData DEFAULT_INSTANCE;

        static {
          // Holds all defaults; used for identity checks in the merge short-cuts and as the base
          // for new builders.
          DEFAULT_INSTANCE = new EcgAccIntensityData();
        }

        public static EcgAccIntensityData getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static final Parser<EcgAccIntensityData>
                PARSER = new AbstractParser<EcgAccIntensityData>() {
          @Override
          public EcgAccIntensityData parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
            return new EcgAccIntensityData(input, extensionRegistry);
          }
        };

        public static Parser<EcgAccIntensityData> parser() {
          // Exposed for callers that parse records with their own streams or registries.
          return PARSER;
        }

        @Override
        public Parser<EcgAccIntensityData> getParserForType() {
          return PARSER;
        }

        @Override
        public EcgAccIntensityData getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

      }

      /**
       * Descriptors and accessor tables are assigned once in the static initializer below; the
       * message classes read them through getDescriptor and internalGetFieldAccessorTable.
       */
      private static final Descriptors.Descriptor
              internal_static_ecg_EcgAccIntensityData_descriptor;
      private static final
      GeneratedMessageV3.FieldAccessorTable
              internal_static_ecg_EcgAccIntensityData_fieldAccessorTable;
      private static final Descriptors.Descriptor
              internal_static_ecg_AccIntensity_descriptor;
      private static final
      GeneratedMessageV3.FieldAccessorTable
              internal_static_ecg_AccIntensity_fieldAccessorTable;

      public static Descriptors.FileDescriptor
      getDescriptor() {
        return descriptor;
      }

      /**
       * Set by the assigner callback while internalBuildGeneratedFileFrom runs, before the lines
       * below read message types from it.
       */
      private static Descriptors.FileDescriptor
              descriptor;
      static {
        // The serialized schema, split into string chunks that internalBuildGeneratedFileFrom
        // joins and parses into a FileDescriptor. It must stay in step with the tag numbers and
        // types used by the parsing and writing code above.
        String[] descriptorData = {
                "\n\031EcgAccIntensityData.proto\022\003ecg\"\305\001\n\023EcgA" +
                        "ccIntensityData\022\020\n\010checksum\030\001 \001(\r\022\016\n\006ven" +
                        "dor\030\002 \001(\t\022\017\n\007product\030\003 \001(\r\022\013\n\003fid\030\004 \001(\t\022" +
                        "\021\n\tstartTime\030\005 \001(\004\022\017\n\007endTime\030\006 \001(\004\022\017\n\007e" +
                        "ncrypt\030\007 \001(\r\022\020\n\010tntCount\030\010 \001(\r\022\'\n\014intens" +
                        "itySet\030\t \003(\0132\021.ecg.AccIntensity\"+\n\014AccIn" +
                        "tensity\022\014\n\004time\030\001 \001(\r\022\r\n\005value\030\002 \001(\021B:\n\036" +
                        "com.melnovio.cherohealth.protoB\030EcgAccInt" +
                        "ensityDataProtob\006proto3"
        };
        // Receives the built root descriptor and stores it; returning null means there are no
        // extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
                  Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
        // The empty dependency array means the schema imports no other file.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Message types come in the schema's declaration order: index 0 is bound to
        // EcgAccIntensityData and index 1 to AccIntensity, and swapping them would give each class
        // the other's descriptor.
        internal_static_ecg_EcgAccIntensityData_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Camel-case field names in field-number order; the table uses them to find accessor
        // methods such as getChecksum and setChecksum, so renaming an accessor breaks reflection
        // for that field.
        internal_static_ecg_EcgAccIntensityData_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_ecg_EcgAccIntensityData_descriptor,
                new String[]{"Checksum", "Vendor", "Product", "Fid", "StartTime", "EndTime", "Encrypt", "TntCount", "IntensitySet",});
        internal_static_ecg_AccIntensity_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Same binding for the sample type's two fields, time and value.
        internal_static_ecg_AccIntensity_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_ecg_AccIntensity_descriptor,
                new String[]{"Time", "Value",});
      }

      // @@protoc_insertion_point(outer_class_scope)
    }
