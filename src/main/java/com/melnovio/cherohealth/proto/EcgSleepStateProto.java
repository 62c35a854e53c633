/*
 * Defines two protocol buffer message types: SleepStateData and SleepState, the type of the
 * entries in SleepStateData's stateSet list. Each type has an immutable message class, a mutable
 * Builder and a shared PARSER, and a read-only interface that both the message and its Builder
 * implement. Bytes come in through the static parseFrom overloads, which hand them to PARSER;
 * PARSER runs a private stream constructor that fills the fields tag by tag. Bytes go out through
 * writeTo, sized by getSerializedSize. Builders collect values and produce messages through build
 * or buildPartial. The static block at the end fills the descriptors and reflection tables that
 * every getDescriptor and internalGetFieldAccessorTable call reads, so it must run before any of
 * them.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EcgSleepStateProto {
  /**
   * The outer class only holds the nested types and the descriptor, so its private constructor
   * keeps it from being instantiated.
   */
  private EcgSleepStateProto() {}
  /**
   * No extensions are declared in this file, so registering into a lite registry adds nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload above. Without it, this call would resolve to this same
    // method and recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * A read-only view shared by SleepStateData and its Builder, so callers can read fields without
   * caring whether they hold a finished message or one still being built.
   */
  public interface SleepStateDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ecg.SleepStateData)
      MessageOrBuilder {

    /**
     * <code>uint32 checksum = 1;</code>
     * @return The checksum.
     */
    int getChecksum();

    /**
     * <code>string vendor = 2;</code>
     * @return The vendor.
     */
    String getVendor();
    /**
     * <code>string vendor = 2;</code>
     * @return The bytes for vendor.
     */
    ByteString
        getVendorBytes();

    /**
     * <code>uint32 product = 3;</code>
     * @return The product.
     */
    int getProduct();

    /**
     * <code>string fid = 4;</code>
     * @return The fid.
     */
    String getFid();
    /**
     * <code>string fid = 4;</code>
     * @return The bytes for fid.
     */
    ByteString
        getFidBytes();

    /**
     * <code>uint64 startTime = 5;</code>
     * @return The startTime.
     */
    long getStartTime();

    /**
     * <code>uint64 endTime = 6;</code>
     * @return The endTime.
     */
    long getEndTime();

    /**
     * <code>uint32 encrypt = 7;</code>
     * @return The encrypt.
     */
    int getEncrypt();

    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    List<SleepState> 
        getStateSetList();
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    SleepState getStateSet(int index);
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    int getStateSetCount();
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    List<? extends SleepStateOrBuilder> 
        getStateSetOrBuilderList();
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    SleepStateOrBuilder getStateSetOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code ecg.SleepStateData}
   */
  public static final class SleepStateData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ecg.SleepStateData)
      SleepStateDataOrBuilder {
  private static final long serialVersionUID = 0L;
    private int bitField0_;
    // Use SleepStateData.newBuilder() to construct.
    private SleepStateData(GeneratedMessageV3.Builder<?> builder) {
      // Used by buildPartial. The superclass takes the builder's unknown fields, and buildPartial
      // then copies each field value into the new instance.
      super(builder);
    }
    /**
     * Sets the proto3 defaults (zero, empty string, empty list), so any field missing from the
     * wire reads back as its default. The stream constructor calls this first.
     */
    private SleepStateData() {
      checksum_ = 0;
      vendor_ = "";
      product_ = 0;
      fid_ = "";
      startTime_ = 0L;
      endTime_ = 0L;
      encrypt_ = 0;
      // The shared immutable empty list means nothing is allocated until the first stateSet entry
      // is parsed or added.
      stateSet_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds fields whose tags this type does not recognize. They are kept during parsing and
      // written back by writeTo, so they survive a round trip.
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input or an end-group tag. Each tag is (fieldNumber << 3) |
     * wireType. For example, field 1 as a varint gives 1<<3|0 = 8, field 2 as length-delimited
     * gives 2<<3|2 = 18, and field 8 as an embedded message gives 8<<3|2 = 66. If a scalar field
     * appears twice on the wire, the later value overwrites the earlier one.
     */
    private SleepStateData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        // A null registry is rejected before any bytes are consumed.
        throw new NullPointerException();
      }
      // Local bit 0x80 records whether stateSet_ has already been replaced by a private ArrayList
      // during this parse.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, and case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {

              checksum_ = input.readUInt32();
              break;
            }
            case 18: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so
              // malformed text is never stored in vendor_.
              String s = input.readStringRequireUtf8();

              vendor_ = s;
              break;
            }
            case 24: {

              product_ = input.readUInt32();
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              fid_ = s;
              break;
            }
            case 40: {

              // A uint64 is held in a signed long, so wire values above Long.MAX_VALUE read back
              // as negative numbers.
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
            case 66: {
              // On the first entry, the shared empty list is swapped for a fresh ArrayList, and
              // later entries append to it. For example, three tag-66 records produce one
              // ArrayList of size 3.
              if (!((mutable_bitField0_ & 0x00000080) != 0)) {
                stateSet_ = new ArrayList<SleepState>();
                mutable_bitField0_ |= 0x00000080;
              }
              stateSet_.add(
                  input.readMessage(SleepState.parser(), extensionRegistry));
              break;
            }
            default: {
              // An unrecognized tag is stored in unknownFields. parseUnknownFieldProto3 returns
              // false on an end-group tag, which also stops the loop.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as Builder.mergeFrom can still
        // recover the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other IOException is wrapped so that callers see one exception type, carrying the
        // unfinished message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // This block runs on failure as well, so an unfinished message handed out through the
        // exception also has a frozen list and its unknown fields set.
        if (((mutable_bitField0_ & 0x00000080) != 0)) {
          stateSet_ = Collections.unmodifiableList(stateSet_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_ecg_SleepStateData_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflection table to this class and its Builder
      // on first use. It pairs each camel-case name from the static block with its methods; for
      // example, Checksum pairs with getChecksum.
      return internal_static_ecg_SleepStateData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SleepStateData.class, Builder.class);
    }

    /**
     * Field numbers match the wire tags parsed above, and hashCode mixes them in together with
     * each value.
     */
    public static final int CHECKSUM_FIELD_NUMBER = 1;
    private int checksum_;
    /**
     * <code>uint32 checksum = 1;</code>
     * @return The checksum.
     */
    @Override
    public int getChecksum() {
      return checksum_;
    }

    public static final int VENDOR_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile because the getters below
     * convert and cache it lazily, switching between the two forms.
     */
    private volatile Object vendor_;
    /**
     * <code>string vendor = 2;</code>
     * @return The vendor.
     */
    @Override
    public String getVendor() {
      // A parsed value is already a String. If a ByteString is held instead, it is decoded once
      // and cached, so the next call returns the String directly.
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
     * @return The bytes for vendor.
     */
    @Override
    public ByteString
        getVendorBytes() {
      // This is the reverse conversion: the String is encoded to UTF-8 once and the ByteString is
      // cached. writeTo and getSerializedSize call this to test for emptiness.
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
     * @return The product.
     */
    @Override
    public int getProduct() {
      return product_;
    }

    public static final int FID_FIELD_NUMBER = 4;
    /**
     * Holds a String or a UTF-8 ByteString, converted and cached lazily by the two getters in the
     * same way as vendor_.
     */
    private volatile Object fid_;
    /**
     * <code>string fid = 4;</code>
     * @return The fid.
     */
    @Override
    public String getFid() {
      // Decodes and caches on first call when the field still holds bytes. Afterwards it returns
      // the cached String.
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
     * @return The bytes for fid.
     */
    @Override
    public ByteString
        getFidBytes() {
      // Encodes and caches the UTF-8 bytes. The write and size paths call this before testing
      // whether the field is empty.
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
     * A uint64 is held in a signed long. The value is returned as stored, without any unsigned
     * conversion.
     */
    private long startTime_;
    /**
     * <code>uint64 startTime = 5;</code>
     * @return The startTime.
     */
    @Override
    public long getStartTime() {
      return startTime_;
    }

    public static final int ENDTIME_FIELD_NUMBER = 6;
    private long endTime_;
    /**
     * <code>uint64 endTime = 6;</code>
     * @return The endTime.
     */
    @Override
    public long getEndTime() {
      return endTime_;
    }

    public static final int ENCRYPT_FIELD_NUMBER = 7;
    private int encrypt_;
    /**
     * <code>uint32 encrypt = 7;</code>
     * @return The encrypt.
     */
    @Override
    public int getEncrypt() {
      return encrypt_;
    }

    public static final int STATESET_FIELD_NUMBER = 8;
    /**
     * Either the shared empty list or an unmodifiable wrapper. That is why the list getters below
     * can return it directly without letting callers change the message.
     */
    private List<SleepState> stateSet_;
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    @Override
    public List<SleepState> getStateSetList() {
      return stateSet_;
    }
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    @Override
    public List<? extends SleepStateOrBuilder> 
        getStateSetOrBuilderList() {
      return stateSet_;
    }
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    @Override
    public int getStateSetCount() {
      // The count comes straight from the list, so it is 0 when no entries were parsed or added.
      return stateSet_.size();
    }
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    @Override
    public SleepState getStateSet(int index) {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
      return stateSet_.get(index);
    }
    /**
     * <code>repeated .ecg.SleepState stateSet = 8;</code>
     */
    @Override
    public SleepStateOrBuilder getStateSetOrBuilder(
        int index) {
      return stateSet_.get(index);
    }

    /**
     * Caches the initialization check: -1 means not yet checked, 0 means false and 1 means true.
     * With no required fields, the check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and skips values equal to the proto3 defaults
     * (0 or empty string). A message with every field at its default writes only its unknown
     * fields. Each stateSet entry is written as its own tag-8 record.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (checksum_ != 0) {
        output.writeUInt32(1, checksum_);
      }
      // getVendorBytes caches the ByteString in vendor_, so writeString below finds the bytes
      // already encoded.
      if (!getVendorBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, vendor_);
      }
      if (product_ != 0) {
        output.writeUInt32(3, product_);
      }
      if (!getFidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, fid_);
      }
      if (startTime_ != 0L) {
        output.writeUInt64(5, startTime_);
      }
      if (endTime_ != 0L) {
        output.writeUInt64(6, endTime_);
      }
      if (encrypt_ != 0) {
        output.writeUInt32(7, encrypt_);
      }
      for (int i = 0; i < stateSet_.size(); i++) {
        output.writeMessage(8, stateSet_.get(i));
      }
      // Unknown fields are appended after all known fields, in the form in which they were kept.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Because the message is immutable, the first
      // result is stored and reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (checksum_ != 0) {
        // Counts the tag byte plus the varint bytes of the value. For example, checksum 300 needs
        // 1 tag byte and 2 varint bytes, 3 in all.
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
        // A negative long, meaning a uint64 above Long.MAX_VALUE, takes the maximum of 10 varint
        // bytes plus 1 tag byte.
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
      for (int i = 0; i < stateSet_.size(); i++) {
        // Each entry costs its tag, a length varint and the entry's own size. A SleepState with
        // time 5 and state 2 has size 4, so it adds 1 + 1 + 4 = 6.
        size += CodedOutputStream
          .computeMessageSize(8, stateSet_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares every field and the unknown fields. Strings are compared after decoding, so a
      // copy holding the String and a copy holding the ByteString of the same text are equal.
      if (obj == this) {
       return true;
      }
      // An object that is not a SleepStateData falls back to the superclass comparison.
      if (!(obj instanceof SleepStateData)) {
        return super.equals(obj);
      }
      SleepStateData other = (SleepStateData) obj;

      if (getChecksum()
          != other.getChecksum()) return false;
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
      // Lists are equal only when they hold equal entries in the same order.
      if (!getStateSetList()
          .equals(other.getStateSetList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not been computed yet. A hash that really computes to 0 is recomputed
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number and value with fixed multipliers, so equal
      // messages give equal hashes.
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
      // Internal.hashLong folds the 64-bit value into an int before it is mixed in.
      hash = (53 * hash) + Internal.hashLong(
          getStartTime());
      hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getEndTime());
      hash = (37 * hash) + ENCRYPT_FIELD_NUMBER;
      hash = (53 * hash) + getEncrypt();
      // An empty list contributes nothing, so its field number is left out of the hash as well.
      if (getStateSetCount() > 0) {
        hash = (37 * hash) + STATESET_FIELD_NUMBER;
        hash = (53 * hash) + getStateSetList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which builds the message through the
     * stream constructor and throws InvalidProtocolBufferException on malformed bytes.
     */
    public static SleepStateData parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepStateData parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SleepStateData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepStateData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SleepStateData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepStateData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows an I/O failure from the stream as IOException instead of
     * wrapping it.
     */
    public static SleepStateData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SleepStateData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes as one message. Returns null if
     * the stream ends before any prefix.
     */
    public static SleepStateData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SleepStateData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SleepStateData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SleepStateData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns an empty Builder without merging, so this starts
      // with every field at its default.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SleepStateData prototype) {
      // Copies only the prototype's non-default fields and appends its stateSet entries, following
      // the merge rules in Builder.mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder nested inside a parent builder, so that changes made here are reported
      // to the parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ecg.SleepStateData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ecg.SleepStateData)
        SleepStateDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_ecg_SleepStateData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_ecg_SleepStateData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SleepStateData.class, Builder.class);
      }

      // Construct using com.melnovio.cherohealth.proto.EcgSleepStateProto.SleepStateData.newBuilder()
      private Builder() {
        // Starts with the field initializers' defaults: zeros, empty strings and the shared empty
        // list.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, the list builder is created right
       * away. Otherwise it is created only on the first call to a nested-builder accessor.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getStateSetFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default.
        super.clear();
        checksum_ = 0;

        vendor_ = "";

        product_ = 0;

        fid_ = "";

        startTime_ = 0L;

        endTime_ = 0L;

        encrypt_ = 0;

        // In direct-list mode, the shared empty list is restored and bit 0x80 cleared to mark it
        // as not owned. In field-builder mode, the list is cleared through the field builder and
        // the builder stays in that mode.
        if (stateSetBuilder_ == null) {
          stateSet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          stateSetBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_ecg_SleepStateData_descriptor;
      }

      @Override
      public SleepStateData getDefaultInstanceForType() {
        return SleepStateData.getDefaultInstance();
      }

      @Override
      public SleepStateData build() {
        // isInitialized returns true for this type in every case, so this check never throws here.
        SleepStateData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SleepStateData buildPartial() {
        // Copies the field values into a new message. vendor_ and fid_ are copied in whatever form
        // they hold, String or ByteString, without conversion.
        SleepStateData result = new SleepStateData(this);
        result.checksum_ = checksum_;
        result.vendor_ = vendor_;
        result.product_ = product_;
        result.fid_ = fid_;
        result.startTime_ = startTime_;
        result.endTime_ = endTime_;
        result.encrypt_ = encrypt_;
        if (stateSetBuilder_ == null) {
          // An owned list is wrapped as unmodifiable and its ownership bit cleared, so the message
          // and the builder share the same backing list. A later edit to the builder goes through
          // ensureStateSetIsMutable, which copies the list first and leaves the built message
          // unchanged.
          if (((bitField0_ & 0x00000080) != 0)) {
            stateSet_ = Collections.unmodifiableList(stateSet_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.stateSet_ = stateSet_;
        } else {
          // The field builder returns an immutable list of the built entries.
          result.stateSet_ = stateSetBuilder_.build();
        }
        result.bitField0_ = 0;
        // onBuilt marks the builder as clean, so that later changes notify the parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * setField, clearField, clearOneof, setRepeatedField and addRepeatedField only delegate to
       * the reflective path, which uses the accessor table built in the static block.
       */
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
        // A message of the same type takes the typed path below. Any other Message is merged
        // reflectively, field by field where descriptors match.
        if (other instanceof SleepStateData) {
          return mergeFrom((SleepStateData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SleepStateData other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == SleepStateData.getDefaultInstance()) return this;
        // Under proto3 merge rules, a scalar from other overwrites only when it is non-default, so
        // a 0 in other never clears a value here. For example, if this checksum is 7 and other's
        // is 0, it stays 7; if other's is 9, it becomes 9.
        if (other.getChecksum() != 0) {
          setChecksum(other.getChecksum());
        }
        if (!other.getVendor().isEmpty()) {
          // Copies the held form as it is, String or ByteString, which avoids decoding. onChanged
          // is called explicitly because the setter is bypassed.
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
        if (stateSetBuilder_ == null) {
          // Entries are appended, never replaced. If this list is empty, other's immutable list is
          // adopted by reference and bit 0x80 cleared, so any later edit copies it first.
          // Otherwise the entries are appended to a mutable copy.
          if (!other.stateSet_.isEmpty()) {
            if (stateSet_.isEmpty()) {
              stateSet_ = other.stateSet_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureStateSetIsMutable();
              stateSet_.addAll(other.stateSet_);
            }
            onChanged();
          }
        } else {
          if (!other.stateSet_.isEmpty()) {
            // A field builder that holds no entries is discarded, and other's list is adopted by
            // reference as in direct mode. The field builder is created again only when
            // alwaysUseFieldBuilders is set.
            if (stateSetBuilder_.isEmpty()) {
              stateSetBuilder_.dispose();
              stateSetBuilder_ = null;
              stateSet_ = other.stateSet_;
              bitField0_ = (bitField0_ & ~0x00000080);
              stateSetBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getStateSetFieldBuilder() : null;
            } else {
              stateSetBuilder_.addAllMessages(other.stateSet_);
            }
          }
        }
        // Unknown fields from other are merged into this builder's set rather than replacing it.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and merges it in. On a parse error, the fields read before the
       * failure are still merged in the finally block, and then the exception propagates,
       * unwrapped to its IOException when it wraps one.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SleepStateData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SleepStateData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x80 set means stateSet_ is an ArrayList this builder owns and may change in place.
       * Clear means the list may be shared, either the empty list or a message's list, and must be
       * copied before any edit.
       */
      private int bitField0_;

      private int checksum_ ;
      /**
       * <code>uint32 checksum = 1;</code>
       * @return The checksum.
       */
      @Override
      public int getChecksum() {
        return checksum_;
      }
      /**
       * <code>uint32 checksum = 1;</code>
       * @param value The checksum to set.
       * @return This builder for chaining.
       */
      public Builder setChecksum(int value) {
        
        // Any int is accepted. As a uint32 field, a negative value here stands for a value above
        // Integer.MAX_VALUE on the wire.
        checksum_ = value;
        // onChanged tells a parent builder, if there is one, that this builder's content changed.
        onChanged();
        return this;
      }
      /**
       * <code>uint32 checksum = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearChecksum() {
        
        checksum_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds a String or ByteString, like the message field. It starts as the empty string, which
       * is the proto3 default.
       */
      private Object vendor_ = "";
      /**
       * <code>string vendor = 2;</code>
       * @return The vendor.
       */
      public String getVendor() {
        // Decodes a held ByteString once and caches the String for later calls.
        Object ref = vendor_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          vendor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string vendor = 2;</code>
       * @return The bytes for vendor.
       */
      public ByteString
          getVendorBytes() {
        // Encodes the String to UTF-8 once and caches the bytes.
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
       * @param value The vendor to set.
       * @return This builder for chaining.
       */
      public Builder setVendor(
          String value) {
        // Null is rejected. To reset the field, use clearVendor or an empty string.
        if (value == null) {
    throw new NullPointerException();
  }
  
        vendor_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string vendor = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVendor() {
        
        // Restores the default instance's value, which is the empty string set in its constructor.
        vendor_ = getDefaultInstance().getVendor();
        onChanged();
        return this;
      }
      /**
       * <code>string vendor = 2;</code>
       * @param value The bytes for vendor to set.
       * @return This builder for chaining.
       */
      public Builder setVendorBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
  // getVendor can decode whatever bytes are stored here.
  checkByteStringIsUtf8(value);
        
        vendor_ = value;
        onChanged();
        return this;
      }

      private int product_ ;
      /**
       * <code>uint32 product = 3;</code>
       * @return The product.
       */
      @Override
      public int getProduct() {
        return product_;
      }
      /**
       * <code>uint32 product = 3;</code>
       * @param value The product to set.
       * @return This builder for chaining.
       */
      public Builder setProduct(int value) {
        
        // Like the other uint32 setters, this accepts any int without a range check.
        product_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 product = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearProduct() {
        
        product_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the String or ByteString form, like vendor_, and starts as the empty string.
       */
      private Object fid_ = "";
      /**
       * <code>string fid = 4;</code>
       * @return The fid.
       */
      public String getFid() {
        // Decodes a held ByteString once and caches the String.
        Object ref = fid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fid = 4;</code>
       * @return The bytes for fid.
       */
      public ByteString
          getFidBytes() {
        // Encodes the String once and caches the UTF-8 bytes.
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
       * @param value The fid to set.
       * @return This builder for chaining.
       */
      public Builder setFid(
          String value) {
        // Null is rejected. An empty string is allowed and is then skipped on write.
        if (value == null) {
    throw new NullPointerException();
  }
  
        fid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFid() {
        
        // Restores the empty string taken from the default instance.
        fid_ = getDefaultInstance().getFid();
        onChanged();
        return this;
      }
      /**
       * <code>string fid = 4;</code>
       * @param value The bytes for fid to set.
       * @return This builder for chaining.
       */
      public Builder setFidBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before they are
  // stored.
  checkByteStringIsUtf8(value);
        
        fid_ = value;
        onChanged();
        return this;
      }

      private long startTime_ ;
      /**
       * <code>uint64 startTime = 5;</code>
       * @return The startTime.
       */
      @Override
      public long getStartTime() {
        return startTime_;
      }
      /**
       * <code>uint64 startTime = 5;</code>
       * @param value The startTime to set.
       * @return This builder for chaining.
       */
      public Builder setStartTime(long value) {
        
        // Any long is accepted. Negative values are written as uint64 values above Long.MAX_VALUE.
        startTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 startTime = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartTime() {
        
        startTime_ = 0L;
        onChanged();
        return this;
      }

      private long endTime_ ;
      /**
       * <code>uint64 endTime = 6;</code>
       * @return The endTime.
       */
      @Override
      public long getEndTime() {
        return endTime_;
      }
      /**
       * <code>uint64 endTime = 6;</code>
       * @param value The endTime to set.
       * @return This builder for chaining.
       */
      public Builder setEndTime(long value) {
        
        // No ordering against startTime is enforced. Each time field is stored as it is given.
        endTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 endTime = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndTime() {
        
        endTime_ = 0L;
        onChanged();
        return this;
      }

      private int encrypt_ ;
      /**
       * <code>uint32 encrypt = 7;</code>
       * @return The encrypt.
       */
      @Override
      public int getEncrypt() {
        return encrypt_;
      }
      /**
       * <code>uint32 encrypt = 7;</code>
       * @param value The encrypt to set.
       * @return This builder for chaining.
       */
      public Builder setEncrypt(int value) {
        
        // Accepts any int, written on the wire as an unsigned 32-bit varint.
        encrypt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 encrypt = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearEncrypt() {
        
        encrypt_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list, not owned, so bit 0x80 is clear.
       */
      private List<SleepState> stateSet_ =
        Collections.emptyList();
      /**
       * Copies the current list into a new ArrayList the first time it is edited while not owned.
       * For example, after mergeFrom adopts another message's 3-entry list, addStateSet first
       * copies those 3 entries and then appends a fourth, so the other message is untouched.
       */
      private void ensureStateSetIsMutable() {
        if (!((bitField0_ & 0x00000080) != 0)) {
          stateSet_ = new ArrayList<SleepState>(stateSet_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * Null until a nested-builder accessor runs. Once created, it holds the entries and
       * stateSet_ is set to null, so every list method branches on which of the two is active.
       */
      private RepeatedFieldBuilderV3<
          SleepState, SleepState.Builder, SleepStateOrBuilder> stateSetBuilder_;

      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public List<SleepState> getStateSetList() {
        if (stateSetBuilder_ == null) {
          // The view wraps the current list, so later in-place edits to an owned list show through
          // it.
          return Collections.unmodifiableList(stateSet_);
        } else {
          return stateSetBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public int getStateSetCount() {
        if (stateSetBuilder_ == null) {
          return stateSet_.size();
        } else {
          return stateSetBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public SleepState getStateSet(int index) {
        if (stateSetBuilder_ == null) {
          return stateSet_.get(index);
        } else {
          return stateSetBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder setStateSet(
          int index, SleepState value) {
        if (stateSetBuilder_ == null) {
          // In direct-list mode, null is checked here, before the list is copied or changed.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateSetIsMutable();
          stateSet_.set(index, value);
          onChanged();
        } else {
          stateSetBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder setStateSet(
          int index, SleepState.Builder builderForValue) {
        if (stateSetBuilder_ == null) {
          ensureStateSetIsMutable();
          // builderForValue is built right away, so later changes to that builder are not seen in
          // this list.
          stateSet_.set(index, builderForValue.build());
          onChanged();
        } else {
          stateSetBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder addStateSet(SleepState value) {
        if (stateSetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateSetIsMutable();
          // The list is made owned first, so appending never touches a list shared with a built
          // message.
          stateSet_.add(value);
          onChanged();
        } else {
          stateSetBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder addStateSet(
          int index, SleepState value) {
        if (stateSetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateSetIsMutable();
          // Inserts before the entry at index and shifts later entries up. An index outside 0 to
          // count throws IndexOutOfBoundsException.
          stateSet_.add(index, value);
          onChanged();
        } else {
          stateSetBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder addStateSet(
          SleepState.Builder builderForValue) {
        if (stateSetBuilder_ == null) {
          ensureStateSetIsMutable();
          // The entry is built from the given builder at the moment it is added.
          stateSet_.add(builderForValue.build());
          onChanged();
        } else {
          stateSetBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder addStateSet(
          int index, SleepState.Builder builderForValue) {
        if (stateSetBuilder_ == null) {
          ensureStateSetIsMutable();
          // Built right away and inserted at index, shifting later entries up.
          stateSet_.add(index, builderForValue.build());
          onChanged();
        } else {
          stateSetBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder addAllStateSet(
          Iterable<? extends SleepState> values) {
        if (stateSetBuilder_ == null) {
          ensureStateSetIsMutable();
          // Appends each element of values to the owned list in iteration order.
          AbstractMessageLite.Builder.addAll(
              values, stateSet_);
          onChanged();
        } else {
          stateSetBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder clearStateSet() {
        if (stateSetBuilder_ == null) {
          // Restores the shared empty list and clears ownership, so nothing is copied until the
          // next edit.
          stateSet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          stateSetBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public Builder removeStateSet(int index) {
        if (stateSetBuilder_ == null) {
          ensureStateSetIsMutable();
          // Removes the entry at index and shifts later entries down.
          stateSet_.remove(index);
          onChanged();
        } else {
          stateSetBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public SleepState.Builder getStateSetBuilder(
          int index) {
        // Switches the builder to field-builder mode for good. Edits made through the returned
        // builder show up in the next built message.
        return getStateSetFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public SleepStateOrBuilder getStateSetOrBuilder(
          int index) {
        if (stateSetBuilder_ == null) {
          // Returns the stored entry in direct mode, or a live builder view in field-builder mode.
          return stateSet_.get(index);  } else {
          return stateSetBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public List<? extends SleepStateOrBuilder> 
           getStateSetOrBuilderList() {
        // Field-builder mode returns a list that may mix built messages and live builders.
        if (stateSetBuilder_ != null) {
          return stateSetBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(stateSet_);
        }
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public SleepState.Builder addStateSetBuilder() {
        // Appends a default SleepState and returns its builder. Fields set on that builder become
        // the new entry's values.
        return getStateSetFieldBuilder().addBuilder(
            SleepState.getDefaultInstance());
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public SleepState.Builder addStateSetBuilder(
          int index) {
        // Inserts a default entry at index and returns its builder. Later entries shift up.
        return getStateSetFieldBuilder().addBuilder(
            index, SleepState.getDefaultInstance());
      }
      /**
       * <code>repeated .ecg.SleepState stateSet = 8;</code>
       */
      public List<SleepState.Builder> 
           getStateSetBuilderList() {
        // The list holds one builder per entry and forces field-builder mode.
        return getStateSetFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          SleepState, SleepState.Builder, SleepStateOrBuilder> 
          getStateSetFieldBuilder() {
        // Runs once. It hands over the current list, whether that list is owned (bit 0x80), the
        // parent used for change notices, and isClean. It then nulls stateSet_ so that no branch
        // reads a stale list.
        if (stateSetBuilder_ == null) {
          stateSetBuilder_ = new RepeatedFieldBuilderV3<
              SleepState, SleepState.Builder, SleepStateOrBuilder>(
                  stateSet_,
                  ((bitField0_ & 0x00000080) != 0),
                  getParentForChildren(),
                  isClean());
          stateSet_ = null;
        }
        return stateSetBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // setUnknownFieldsProto3 replaces the held unknown fields with the given set.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges the given set into the held unknown fields, and does not replace them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ecg.SleepStateData)
    }

    // @@protoc_insertion_point(class_scope:ecg.SleepStateData)
    private static final SleepStateData DEFAULT_INSTANCE;
    static {
      // Built by the no-arg constructor, so every field holds its default. newBuilder and the
      // merge checks compare against this single shared instance by identity.
      DEFAULT_INSTANCE = new SleepStateData();
    }

    public static SleepStateData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The one shared parser. parsePartialFrom builds through the stream constructor; the
     * AbstractParser parseFrom methods add the initialization check on top.
     */
    private static final Parser<SleepStateData>
        PARSER = new AbstractParser<SleepStateData>() {
      @Override
      public SleepStateData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SleepStateData(input, extensionRegistry);
      }
    };

    public static Parser<SleepStateData> parser() {
      return PARSER;
    }

    @Override
    public Parser<SleepStateData> getParserForType() {
      return PARSER;
    }

    @Override
    public SleepStateData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * A read-only view of SleepState shared by the message and its Builder.
   */
  public interface SleepStateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ecg.SleepState)
      MessageOrBuilder {

    /**
     * <code>uint32 time = 1;</code>
     * @return The time.
     */
    int getTime();

    /**
     * <code>uint32 state = 2;</code>
     * @return The state.
     */
    int getState();
  }
  /**
   * Protobuf type {@code ecg.SleepState}
   */
  public static final class SleepState extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ecg.SleepState)
      SleepStateOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SleepState.newBuilder() to construct.
    private SleepState(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * time_ and state_ keep Java's default of 0, which matches the proto3 default for uint32.
     */
    private SleepState() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Field 1 as a varint has tag 1<<3|0 = 8, and field 2 as a varint has tag 2<<3|0 = 16. Any
     * other tag is kept as an unknown field.
     */
    private SleepState(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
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

              time_ = input.readUInt32();
              break;
            }
            case 16: {

              state_ = input.readUInt32();
              break;
            }
            default: {
              // Stores the unrecognized tag and its value. A false result, on an end-group tag,
              // ends the loop.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read entry so a caller can still use what was parsed.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on failure as well, so an unfinished entry still has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_ecg_SleepState_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_ecg_SleepState_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SleepState.class, Builder.class);
    }

    public static final int TIME_FIELD_NUMBER = 1;
    /**
     * A uint32 held in a signed int, so wire values above Integer.MAX_VALUE read back as negative.
     */
    private int time_;
    /**
     * <code>uint32 time = 1;</code>
     * @return The time.
     */
    @Override
    public int getTime() {
      return time_;
    }

    public static final int STATE_FIELD_NUMBER = 2;
    private int state_;
    /**
     * <code>uint32 state = 2;</code>
     * @return The state.
     */
    @Override
    public int getState() {
      return state_;
    }

    /**
     * -1 means not yet checked. With no required fields, the result is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero values are left out. For example, time 5 with state 0 writes only two bytes: tag 8,
      // then 5.
      if (time_ != 0) {
        output.writeUInt32(1, time_);
      }
      if (state_ != 0) {
        output.writeUInt32(2, state_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first computation. For example, time 300 with state 2 gives 3 bytes + 2
      // bytes = 5.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (time_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, time_);
      }
      if (state_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, state_);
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
      // Objects of other types are compared by the superclass. For a SleepState, both ints and the
      // unknown fields must match.
      if (!(obj instanceof SleepState)) {
        return super.equals(obj);
      }
      SleepState other = (SleepState) obj;

      if (getTime()
          != other.getTime()) return false;
      if (getState()
          != other.getState()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number and value, using the same multipliers as
      // SleepStateData.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TIME_FIELD_NUMBER;
      hash = (53 * hash) + getTime();
      hash = (37 * hash) + STATE_FIELD_NUMBER;
      hash = (53 * hash) + getState();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each overload passes its input to PARSER, which throws InvalidProtocolBufferException on
     * malformed bytes.
     */
    public static SleepState parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepState parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SleepState parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SleepState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SleepState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SleepState parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SleepState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes. Returns null at end of stream.
     */
    public static SleepState parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SleepState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SleepState parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SleepState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, so both fields begin at 0.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SleepState prototype) {
      // Copies only the prototype's non-zero fields, following the merge rules below.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge, since all its fields are 0.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this nested builder changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ecg.SleepState}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ecg.SleepState)
        SleepStateOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_ecg_SleepState_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_ecg_SleepState_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SleepState.class, Builder.class);
      }

      // Construct using com.melnovio.cherohealth.proto.EcgSleepStateProto.SleepState.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This type has no message fields, so there is no field builder to create, whatever the flag
       * is set to.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets both fields to 0 after the superclass clears the unknown fields.
        super.clear();
        time_ = 0;

        state_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_ecg_SleepState_descriptor;
      }

      @Override
      public SleepState getDefaultInstanceForType() {
        return SleepState.getDefaultInstance();
      }

      @Override
      public SleepState build() {
        SleepState result = buildPartial();
        // Always passes, because isInitialized returns true for this type.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SleepState buildPartial() {
        // Copies the two ints. With no list, no ownership bookkeeping is needed.
        SleepState result = new SleepState(this);
        result.time_ = time_;
        result.state_ = state_;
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
        // A SleepState takes the typed path. Any other Message is merged reflectively.
        if (other instanceof SleepState) {
          return mergeFrom((SleepState)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SleepState other) {
        if (other == SleepState.getDefaultInstance()) return this;
        // Only non-zero values overwrite. For example, merging time 0, state 3 into time 9, state
        // 1 gives time 9, state 3.
        if (other.getTime() != 0) {
          setTime(other.getTime());
        }
        if (other.getState() != 0) {
          setState(other.getState());
        }
        // Unknown fields from other are merged in, not replaced.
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
        // Fields parsed before a failure are still merged in the finally block before the
        // exception propagates.
        SleepState parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SleepState) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int time_ ;
      /**
       * <code>uint32 time = 1;</code>
       * @return The time.
       */
      @Override
      public int getTime() {
        return time_;
      }
      /**
       * <code>uint32 time = 1;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(int value) {
        
        // Accepts any int without a range check, written as an unsigned 32-bit varint.
        time_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 time = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        
        // Resets to 0, so writeTo leaves the field out.
        time_ = 0;
        onChanged();
        return this;
      }

      private int state_ ;
      /**
       * <code>uint32 state = 2;</code>
       * @return The state.
       */
      @Override
      public int getState() {
        return state_;
      }
      /**
       * <code>uint32 state = 2;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        
        // Accepts any int. A value of 0 is the same as leaving the field unset.
        state_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 state = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        
        // Resets to 0, the proto3 default.
        state_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the held unknown fields with the given set.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges the given set into the unknown fields already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ecg.SleepState)
    }

    // @@protoc_insertion_point(class_scope:ecg.SleepState)
    private static final SleepState DEFAULT_INSTANCE;
    static {
      // The shared default entry. Both fields are 0, and merge and toBuilder compare against it by
      // identity.
      DEFAULT_INSTANCE = new SleepState();
    }

    public static SleepState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type, also used by SleepStateData when it reads each stateSet
     * entry.
     */
    private static final Parser<SleepState>
        PARSER = new AbstractParser<SleepState>() {
      @Override
      public SleepState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SleepState(input, extensionRegistry);
      }
    };

    public static Parser<SleepState> parser() {
      return PARSER;
    }

    @Override
    public Parser<SleepState> getParserForType() {
      return PARSER;
    }

    @Override
    public SleepState getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Each of these four is assigned once in the static block below, and the message classes read
   * them.
   */
  private static final Descriptors.Descriptor
    internal_static_ecg_SleepStateData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_ecg_SleepStateData_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_ecg_SleepState_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_ecg_SleepState_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, because the assigner callback sets it while the static block is running.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split into string pieces. The library reads these bytes;
    // this class does not read them directly.
    String[] descriptorData = {
      "\n\023EcgSleepState.proto\022\003ecg\"\250\001\n\016SleepSta" +
      "teData\022\020\n\010checksum\030\001 \001(\r\022\016\n\006vendor\030\002 \001(" +
      "\t\022\017\n\007product\030\003 \001(\r\022\013\n\003fid\030\004 \001(\t\022\021\n\tstart" +
      "Time\030\005 \001(\004\022\017\n\007endTime\030\006 \001(\004\022\017\n\007encrypt\030" +
      "\007 \001(\r\022!\n\010stateSet\030\010 \003(\0132\017.ecg.SleepState" +
      "\")\n\nSleepState\022\014\n\004time\030\001 \001(\r\022\r\n\005state\030\002 " +
      "\001(\rB4\n\036com.melnovio.cherohealth.protoB\022Ec" +
      "gSleepStateProtob\006proto3"
    };
    // The callback stores the built root descriptor. Returning null means no extension registry
    // needs filling.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the data with no dependencies, as the empty array shows, and
    // calls the assigner along the way.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The code binds message type index 0 to SleepStateData and index 1 to SleepState. Every
    // getDescriptor and accessor-table call depends on this order.
    internal_static_ecg_SleepStateData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One camel-case name per field, in the same order as the descriptor's fields. The reflection
    // table uses each name to find the matching getter and setter.
    internal_static_ecg_SleepStateData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ecg_SleepStateData_descriptor,
        new String[] { "Checksum", "Vendor", "Product", "Fid", "StartTime", "EndTime", "Encrypt", "StateSet", });
    internal_static_ecg_SleepState_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names for the entry type's two fields, matched to its getters and setters in the same way.
    internal_static_ecg_SleepState_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ecg_SleepState_descriptor,
        new String[] { "Time", "State", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
