/*
 * Defines three wire-format message types: EcgAccReportData, which holds seven scalar fields and
 * two repeated lists, and AccReport and PhysicalEnergy, whose entries fill those lists. Each type
 * has an immutable message class, a Builder, and an OrBuilder read interface that both implement.
 * Bytes enter through the static parseFrom overloads, which hand off to the type's PARSER and then
 * to a private constructor that reads tags until the input ends; the parent's constructor calls
 * the child parsers to read each list entry. A Builder produces a message through buildPartial,
 * and writeTo emits only the fields that differ from their zero or empty default. All three
 * classes read descriptors and accessor tables that the outer class's final static block sets up,
 * and reflection-based calls such as getField and setField depend on them.
 */
package com.melnovio.cherohealth.proto;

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
 * Holder for the three message types and their shared schema state. It has a private constructor
 * and no instance members, so it is never instantiated.
 */
public  final class EcgAccReportDataProto {
  private EcgAccReportDataProto() {}
  /**
   * The body is empty, so registering this schema leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * The cast selects the ExtensionRegistryLite overload above. Without it the call would resolve
   * to this same, more specific method and recurse until the stack overflows.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both EcgAccReportData and its Builder. Code that only reads
   * fields can accept either a finished message or one that is still being filled in.
   */
  public interface EcgAccReportDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:EcgAccReportData)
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
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    List<AccReport>
        getReportSetList();
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    AccReport getReportSet(int index);
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    int getReportSetCount();
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    List<? extends AccReportOrBuilder>
        getReportSetOrBuilderList();
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    AccReportOrBuilder getReportSetOrBuilder(
        int index);

    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    List<PhysicalEnergy>
        getEnergySetList();
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    PhysicalEnergy getEnergySet(int index);
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    int getEnergySetCount();
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    List<? extends PhysicalEnergyOrBuilder>
        getEnergySetOrBuilderList();
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    PhysicalEnergyOrBuilder getEnergySetOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code EcgAccReportData}
   */
  public static final class EcgAccReportData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:EcgAccReportData)
      EcgAccReportDataOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use EcgAccReportData.newBuilder() to construct.
    private EcgAccReportData(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial. The superclass constructor takes the builder's unknown fields,
      // and buildPartial then assigns every declared field on the new object.
      super(builder);
    }
    /**
     * Sets the values readers see for absent fields: empty strings and immutable empty lists, with
     * the numeric fields left at Java's zero. DEFAULT_INSTANCE is built this way, and the parsing
     * constructor runs this first so that absent fields keep these values.
     */
    private EcgAccReportData() {
      vendor_ = "";
      fid_ = "";
      reportSet_ = Collections.emptyList();
      energySet_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // These are fields whose numbers this schema does not declare, kept during parsing or
      // merging. writeTo, getSerializedSize, equals and hashCode all include them, so unrecognised
      // data survives a parse-and-write round trip.
      return this.unknownFields;
    }
    /**
     * Parsing constructor, reached only through PARSER. It reads tags one at a time until readTag
     * returns 0 at the end of input, or until parseUnknownFieldProto3 reports an end-group tag.
     * Each known field is stored as it arrives. A later occurrence of a scalar overwrites the
     * earlier one, while list entries accumulate in arrival order.
     */
    private EcgAccReportData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read, rather than failing later inside
      // readMessage.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x80 records that reportSet_ has been replaced by a growable ArrayList, and bit 0x100
      // records the same for energySet_. A list is allocated only when its first entry arrives, so
      // a message with no entries keeps the shared immutable empty list.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type. For example,
          // field 9 with the length-delimited wire type 2 gives 9 * 8 + 2 = 74, which is the
          // reportSet case below.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field 1 with varint wire type gives tag 1 * 8 + 0 = 8. A uint32 is held in a Java
            // int, so a value above 2147483647 reads back as negative; 4294967295 arrives as -1.
            case 8: {

              checksum_ = input.readUInt32();
              break;
            }
            case 18: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // a bad vendor string ends the parse through the catch block below. Tag 18 is field
              // 2 with the length-delimited wire type.
              String s = input.readStringRequireUtf8();

              vendor_ = s;
              break;
            }
            case 24: {

              product_ = input.readUInt32();
              break;
            }
            case 34: {
              // Tag 34 is field 4, length-delimited, and uses the same strict UTF-8 decoding as
              // vendor.
              String s = input.readStringRequireUtf8();

              fid_ = s;
              break;
            }
            case 40: {

              // A uint64 is held in a signed long, so a value at or above 2^63 comes back
              // negative. Use Long.compareUnsigned or Long.toUnsignedString when ordering or
              // printing it.
              startTime_ = input.readUInt64();
              break;
            }
            case 48: {

              // Tag 48 is field 6, varint. It is read independently of startTime, and nothing here
              // checks that endTime is not earlier.
              endTime_ = input.readUInt64();
              break;
            }
            case 56: {

              encrypt_ = input.readUInt32();
              break;
            }
            case 74: {
              // On the first entry for field 9, the immutable empty list is swapped for an
              // ArrayList and bit 0x80 is set, so later entries reuse that list.
              if (!((mutable_bitField0_ & 0x00000080) != 0)) {
                reportSet_ = new ArrayList<AccReport>();
                mutable_bitField0_ |= 0x00000080;
              }
              // readMessage reads a length prefix and parses exactly that many bytes with the
              // AccReport parser. Each occurrence of tag 74 therefore becomes one list entry, in
              // wire order.
              reportSet_.add(
                  input.readMessage(AccReport.parser(), extensionRegistry));
              break;
            }
            case 82: {
              // Same lazy allocation for field 10 (tag 10 * 8 + 2 = 82), using bit 0x100.
              if (!((mutable_bitField0_ & 0x00000100) != 0)) {
                energySet_ = new ArrayList<PhysicalEnergy>();
                mutable_bitField0_ |= 0x00000100;
              }
              energySet_.add(
                  input.readMessage(PhysicalEnergy.parser(), extensionRegistry));
              break;
            }
            default: {
              // Any other tag goes to unknownFields rather than being dropped. This includes a
              // declared field number arriving with an unexpected wire type, such as field 1 sent
              // length-delimited as tag 10. The call returns false only for an end-group tag,
              // which ends this message.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so callers see one exception type that also carries the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This block runs after success and after failure. Even a partial message therefore
        // exposes only read-only lists and a finished unknown-field set.
        if (((mutable_bitField0_ & 0x00000080) != 0)) {
          reportSet_ = Collections.unmodifiableList(reportSet_);
        }
        if (((mutable_bitField0_ & 0x00000100) != 0)) {
          energySet_ = Collections.unmodifiableList(energySet_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block assigns. Reading it forces that
      // static initialisation first, so the value is set by the time it is returned.
      return EcgAccReportDataProto.internal_static_EcgAccReportData_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On first use, ensureFieldAccessorsInitialized binds the names listed in the static block
      // to this class's and Builder's getters and setters. Reflection-based calls such as getField
      // and setField go through this table.
      return EcgAccReportDataProto.internal_static_EcgAccReportData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EcgAccReportData.class, Builder.class);
    }

    public static final int CHECKSUM_FIELD_NUMBER = 1;
    /**
     * A zero value means absent: writeTo omits it, getSerializedSize does not count it, and a
     * Builder merge never copies it.
     */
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
     * Holds either a String or a ByteString, and each getter below converts between the two on
     * demand. The field is volatile so that a converted value cached by one thread is published in
     * full to another. The message's value never changes; only its stored form does.
     */
    private volatile Object vendor_;
    /**
     * <code>string vendor = 2;</code>
     * @return The vendor.
     */
    @Override
    public String getVendor() {
      // The field is read once into a local, so the instanceof check and the cast both see the
      // same object even if another thread swaps the cached form in between.
      Object ref = vendor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decodes the bytes and caches the String, so later getVendor calls skip the decoding.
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
      // Encodes once and caches the bytes. writeTo and getSerializedSize both call this, so after
      // the first size or write call the field holds a ByteString.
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
     * Uses the same String-or-ByteString caching as vendor_, with the same volatile publication.
     */
    private volatile Object fid_;
    /**
     * <code>string fid = 4;</code>
     * @return The fid.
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
     * @return The bytes for fid.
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
     * Stored as a raw 64-bit value; see the unsigned note in the parsing constructor for values at
     * or above 2^63.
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
    /**
     * Read and written as a plain number. Nothing in this class uses its value to change how other
     * fields are read or written.
     */
    private int encrypt_;
    /**
     * <code>uint32 encrypt = 7;</code>
     * @return The encrypt.
     */
    @Override
    public int getEncrypt() {
      return encrypt_;
    }

    public static final int REPORTSET_FIELD_NUMBER = 9;
    /**
     * Parsing and buildPartial store an unmodifiable or empty list here. The message therefore
     * never changes after it is constructed, and its size and hash can be memoized.
     */
    private List<AccReport> reportSet_;
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    @Override
    public List<AccReport> getReportSetList() {
      // Returns the stored read-only list itself, without a copy, so repeated calls are cheap.
      return reportSet_;
    }
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    @Override
    public List<? extends AccReportOrBuilder>
        getReportSetOrBuilderList() {
      // Returns the same list as getReportSetList. Each AccReport already implements
      // AccReportOrBuilder, so no conversion is needed.
      return reportSet_;
    }
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    @Override
    public int getReportSetCount() {
      return reportSet_.size();
    }
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    @Override
    public AccReport getReportSet(int index) {
      // Throws IndexOutOfBoundsException for any index outside 0 to getReportSetCount() - 1.
      return reportSet_.get(index);
    }
    /**
     * <code>repeated .AccReport reportSet = 9;</code>
     */
    @Override
    public AccReportOrBuilder getReportSetOrBuilder(
        int index) {
      return reportSet_.get(index);
    }

    public static final int ENERGYSET_FIELD_NUMBER = 10;
    /**
     * Read-only in the same way as reportSet_, and filled by parsing or buildPartial.
     */
    private List<PhysicalEnergy> energySet_;
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    @Override
    public List<PhysicalEnergy> getEnergySetList() {
      // Returned as stored, without a copy. Its order is the wire order of the tag 82 records.
      return energySet_;
    }
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    @Override
    public List<? extends PhysicalEnergyOrBuilder>
        getEnergySetOrBuilderList() {
      return energySet_;
    }
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    @Override
    public int getEnergySetCount() {
      return energySet_.size();
    }
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    @Override
    public PhysicalEnergy getEnergySet(int index) {
      return energySet_.get(index);
    }
    /**
     * <code>repeated .PhysicalEnergy energySet = 10;</code>
     */
    @Override
    public PhysicalEnergyOrBuilder getEnergySetOrBuilder(
        int index) {
      return energySet_.get(index);
    }

    /**
     * Caches the answer to isInitialized: -1 means not yet checked, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // This schema has no required fields, so past the cache check the answer is true. Nothing in
      // this class stores 0.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number, and any field equal to its default is
      // skipped. A zero checksum and an absent one therefore produce identical bytes.
      if (checksum_ != 0) {
        output.writeUInt32(1, checksum_);
      }
      // getVendorBytes is used for the emptiness test, so the String is encoded once and cached.
      // writeString then writes that cached ByteString without encoding it again.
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
      // Each list entry is written as its own length-delimited record with tag 74. An empty list
      // writes nothing, while an entry whose fields are all zero still writes a tag byte and a
      // zero length.
      for (int i = 0; i < reportSet_.size(); i++) {
        output.writeMessage(9, reportSet_.get(i));
      }
      for (int i = 0; i < energySet_.size(); i++) {
        output.writeMessage(10, energySet_.get(i));
      }
      // Unknown fields come after all declared fields, regardless of their numbers.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 in the base class and is filled on the first call. The message
      // cannot change afterwards, so the cached value stays correct.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // For example, with checksum 300: the tag takes one byte, and 300 needs nine bits, which at
      // seven bits per varint byte takes two bytes, so the total is 3.
      if (checksum_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, checksum_);
      }
      // Counts the UTF-8 length, one length-prefix varint and one tag byte; "abc" therefore costs
      // 5 bytes.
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
      // A uint64 varint takes 1 to 10 bytes. startTime 1 costs 2 bytes with its tag, and any value
      // with the top bit set costs 11.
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
      // computeMessageSize adds the tag, the length prefix and the entry's own getSerializedSize,
      // which each entry memoizes in turn.
      for (int i = 0; i < reportSet_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(9, reportSet_.get(i));
      }
      for (int i = 0; i < energySet_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, energySet_.get(i));
      }
      // Unknown-field bytes are counted too, so this total matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other class are passed to the base class comparison.
      if (!(obj instanceof EcgAccReportData)) {
        return super.equals(obj);
      }
      EcgAccReportData other = (EcgAccReportData) obj;

      if (getChecksum()
          != other.getChecksum()) return false;
      // Strings are compared through getVendor, so a value held as bytes in one message and as a
      // String in the other still compares equal.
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
      // List comparison is element by element and depends on order: the same entries in a
      // different order make the messages unequal.
      if (!getReportSetList()
          .equals(other.getReportSetList())) return false;
      if (!getEnergySetList()
          .equals(other.getEnergySetList())) return false;
      // Unknown fields also take part, so two messages with the same declared fields but different
      // unrecognised data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memoizedHashCode of 0 means not yet computed. A hash that really comes out as 0 is
      // recomputed on every call, but the result is the same each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each field first mixes in its field number (times 37) and then its value (times 53). The
      // same value in two different fields therefore moves the hash differently.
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
      // Internal.hashLong folds the high and low 32 bits together, so timestamps that differ only
      // in their upper half still change the hash.
      hash = (53 * hash) + Internal.hashLong(
          getStartTime());
      hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getEndTime());
      hash = (37 * hash) + ENCRYPT_FIELD_NUMBER;
      hash = (53 * hash) + getEncrypt();
      // Empty lists are skipped, so a message with no entries hashes the same whether or not its
      // lists were ever touched, which is consistent with equals.
      if (getReportSetCount() > 0) {
        hash = (37 * hash) + REPORTSET_FIELD_NUMBER;
        hash = (53 * hash) + getReportSetList().hashCode();
      }
      if (getEnergySetCount() > 0) {
        hash = (37 * hash) + ENERGYSET_FIELD_NUMBER;
        hash = (53 * hash) + getEnergySetList().hashCode();
      }
      // Unknown fields are mixed in last, matching their role in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EcgAccReportData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-based overload hands the data to PARSER. Malformed input, including input that
      // ends in the middle of a field, raises InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static EcgAccReportData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcgAccReportData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EcgAccReportData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcgAccReportData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EcgAccReportData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcgAccReportData parseFrom(InputStream input)
        throws IOException {
      // Stream variants go through parseWithIOException, which rethrows the underlying IOException
      // when a parse failure was really caused by the stream.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EcgAccReportData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in sequence from one stream. It returns null when the stream is already at its end.
     */
    public static EcgAccReportData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static EcgAccReportData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position to its end or to an end-group tag. Unlike the
     * delimited form, it does not stop after one message on its own.
     */
    public static EcgAccReportData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EcgAccReportData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * New builders start from DEFAULT_INSTANCE, which toBuilder turns into a fresh Builder with no
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EcgAccReportData prototype) {
      // Copies only the prototype's non-default fields into a fresh builder; see mergeFrom for
      // which values are carried over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The identity check skips merging the default instance, since that merge would add nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder tied to a parent builder, so that changes made while this message is
      // edited as part of another builder are reported upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code EcgAccReportData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:EcgAccReportData)
        EcgAccReportDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_EcgAccReportData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_EcgAccReportData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EcgAccReportData.class, Builder.class);
      }

      // Construct using com.melnovio.cherohealth.proto.EcgAccReportDataProto.EcgAccReportData.newBuilder()
      private Builder() {
        // The constructor is private, so builders come only from newBuilder, toBuilder or
        // newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is set, both repeated fields switch to
       * field-builder mode at once. Otherwise they stay as plain lists until a nested builder is
       * requested.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getReportSetFieldBuilder();
          getEnergySetFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default. A list in plain mode goes back to the shared empty
        // list with its ownership bit cleared, while a list already in field-builder mode is
        // emptied inside that builder.
        super.clear();
        checksum_ = 0;

        vendor_ = "";

        product_ = 0;

        fid_ = "";

        startTime_ = 0L;

        endTime_ = 0L;

        encrypt_ = 0;

        if (reportSetBuilder_ == null) {
          reportSet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          reportSetBuilder_.clear();
        }
        if (energySetBuilder_ == null) {
          energySet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
        } else {
          energySetBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EcgAccReportDataProto.internal_static_EcgAccReportData_descriptor;
      }

      @Override
      public EcgAccReportData getDefaultInstanceForType() {
        return EcgAccReportData.getDefaultInstance();
      }

      @Override
      public EcgAccReportData build() {
        // isInitialized is always true for this schema, so this never throws, and build returns
        // the same result as buildPartial.
        EcgAccReportData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EcgAccReportData buildPartial() {
        // Strings are passed across in whatever form they hold, String or ByteString, and the
        // message's getters convert them lazily later.
        EcgAccReportData result = new EcgAccReportData(this);
        result.checksum_ = checksum_;
        result.vendor_ = vendor_;
        result.product_ = product_;
        result.fid_ = fid_;
        result.startTime_ = startTime_;
        result.endTime_ = endTime_;
        result.encrypt_ = encrypt_;
        if (reportSetBuilder_ == null) {
          // When this builder owns a mutable list, the list is handed over wrapped as read-only
          // and the ownership bit is cleared. The next edit on this builder then makes a copy, so
          // the built message never sees later changes.
          if (((bitField0_ & 0x00000080) != 0)) {
            reportSet_ = Collections.unmodifiableList(reportSet_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.reportSet_ = reportSet_;
        } else {
          // In field-builder mode, the field builder produces the list and builds any nested entry
          // builders that are still open.
          result.reportSet_ = reportSetBuilder_.build();
        }
        if (energySetBuilder_ == null) {
          if (((bitField0_ & 0x00000100) != 0)) {
            energySet_ = Collections.unmodifiableList(energySet_);
            bitField0_ = (bitField0_ & ~0x00000100);
          }
          result.energySet_ = energySet_;
        } else {
          result.energySet_ = energySetBuilder_.build();
        }
        // Signals to the base class that a message was built from the current state. The builder
        // stays usable afterwards.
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
        // Messages of the same type take the typed path below. Any other message goes through the
        // base class's descriptor-driven merge.
        if (other instanceof EcgAccReportData) {
          return mergeFrom((EcgAccReportData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(EcgAccReportData other) {
        // Merging the default instance changes nothing, so the method returns early.
        if (other == EcgAccReportData.getDefaultInstance()) return this;
        // Scalars are copied only when other holds a non-default value. A merge can therefore
        // never set a field back to 0 or to an empty string; the clear methods do that.
        if (other.getChecksum() != 0) {
          setChecksum(other.getChecksum());
        }
        if (!other.getVendor().isEmpty()) {
          // The raw field is taken as it is, String or ByteString, so the merge does no UTF-8
          // conversion.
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
        // Plain-list mode. If this builder has no entries, it adopts other's read-only list and
        // leaves the ownership bit cleared, so the list is copied only if it is edited later.
        // Otherwise other's entries are appended after the existing ones.
        if (reportSetBuilder_ == null) {
          if (!other.reportSet_.isEmpty()) {
            if (reportSet_.isEmpty()) {
              reportSet_ = other.reportSet_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureReportSetIsMutable();
              reportSet_.addAll(other.reportSet_);
            }
            onChanged();
          }
        } else {
          if (!other.reportSet_.isEmpty()) {
            // Field-builder mode with no entries. The empty field builder is dropped and other's
            // list is adopted as above. A field builder is recreated only when
            // alwaysUseFieldBuilders requires one.
            if (reportSetBuilder_.isEmpty()) {
              reportSetBuilder_.dispose();
              reportSetBuilder_ = null;
              reportSet_ = other.reportSet_;
              bitField0_ = (bitField0_ & ~0x00000080);
              reportSetBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getReportSetFieldBuilder() : null;
            } else {
              // With a non-empty field builder, other's entries are appended as messages after the
              // current ones.
              reportSetBuilder_.addAllMessages(other.reportSet_);
            }
          }
        }
        // energySet is merged under the same rules as reportSet, using bit 0x100 and
        // energySetBuilder_.
        if (energySetBuilder_ == null) {
          if (!other.energySet_.isEmpty()) {
            if (energySet_.isEmpty()) {
              energySet_ = other.energySet_;
              bitField0_ = (bitField0_ & ~0x00000100);
            } else {
              ensureEnergySetIsMutable();
              energySet_.addAll(other.energySet_);
            }
            onChanged();
          }
        } else {
          if (!other.energySet_.isEmpty()) {
            if (energySetBuilder_.isEmpty()) {
              energySetBuilder_.dispose();
              energySetBuilder_ = null;
              energySet_ = other.energySet_;
              bitField0_ = (bitField0_ & ~0x00000100);
              energySetBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getEnergySetFieldBuilder() : null;
            } else {
              energySetBuilder_.addAllMessages(other.energySet_);
            }
          }
        }
        // Unknown fields are merged too, so data this schema does not declare survives the merge.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // There are no required fields anywhere in this schema, so a builder is complete at every
        // point.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message first and then merges it. On failure, the finally block still
        // merges the partly parsed message before the exception leaves, so the builder keeps
        // whatever arrived before the error.
        EcgAccReportData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EcgAccReportData) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the failure came from the
          // stream rather than from bad data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bits 0x80 and 0x100 are used. A set bit means the builder holds its own mutable copy
       * of reportSet_ or energySet_ and may change it in place. A clear bit means the list may be
       * shared and must be copied before any edit.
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
        
        checksum_ = value;
        // onChanged lets an attached parent builder know this builder changed. Every setter and
        // clear method calls it.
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
       * Builder copy of vendor, held as a String or a ByteString like the message field, but not
       * volatile.
       */
      private Object vendor_ = "";
      /**
       * <code>string vendor = 2;</code>
       * @return The vendor.
       */
      public String getVendor() {
        Object ref = vendor_;
        // Decodes a ByteString once and caches the String, in the same way as the message's
        // getter.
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
        // Null is rejected; call clearVendor to reset the field instead.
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
        
        // Resets the field to the default instance's vendor, the empty string, never to null.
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
  // The bytes must be valid UTF-8 because string fields are read back with readStringRequireUtf8.
  // Invalid bytes are rejected here instead of failing the parse on the reading side.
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
        
        // Any int is accepted. A negative Java value is written as a uint32 above 2147483647; -1
        // becomes 4294967295 and takes five varint bytes.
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

      private Object fid_ = "";
      /**
       * <code>string fid = 4;</code>
       * @return The fid.
       */
      public String getFid() {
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
        // Null is rejected, as in setVendor; clearFid resets the field.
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
        
        // Resets to the default instance's fid, the empty string.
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
  // Applies the same UTF-8 check as setVendorBytes, for the same reason.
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
        
        // The value is stored without comparison to endTime; this class enforces no order between
        // the two.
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
        
        // Any int is stored as is; a negative value is written as a large uint32.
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
       * Starts as the shared immutable empty list, so the first edit must go through
       * ensureReportSetIsMutable.
       */
      private List<AccReport> reportSet_ =
        Collections.emptyList();
      private void ensureReportSetIsMutable() {
        // Copy on write. While the bit is clear, the list may be the shared empty list or one
        // adopted from a message. It is copied into a new ArrayList before the first change, and
        // the bit then marks it as owned.
        if (!((bitField0_ & 0x00000080) != 0)) {
          reportSet_ = new ArrayList<AccReport>(reportSet_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * Null until a nested builder is requested or alwaysUseFieldBuilders is set. Once created,
       * it replaces reportSet_, which is set to null, and every reportSet method routes through
       * it.
       */
      private RepeatedFieldBuilderV3<
          AccReport, AccReport.Builder, AccReportOrBuilder> reportSetBuilder_;

      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public List<AccReport> getReportSetList() {
        if (reportSetBuilder_ == null) {
          // The list is wrapped read-only, so callers cannot change it without going through
          // ensureReportSetIsMutable.
          return Collections.unmodifiableList(reportSet_);
        } else {
          return reportSetBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public int getReportSetCount() {
        if (reportSetBuilder_ == null) {
          return reportSet_.size();
        } else {
          return reportSetBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public AccReport getReportSet(int index) {
        if (reportSetBuilder_ == null) {
          return reportSet_.get(index);
        } else {
          return reportSetBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder setReportSet(
          int index, AccReport value) {
        if (reportSetBuilder_ == null) {
          // Null is refused before the list is copied, so a rejected call leaves the builder
          // untouched.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReportSetIsMutable();
          reportSet_.set(index, value);
          onChanged();
        } else {
          reportSetBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder setReportSet(
          int index, AccReport.Builder builderForValue) {
        if (reportSetBuilder_ == null) {
          ensureReportSetIsMutable();
          // builderForValue.build() runs now, so later edits to that builder do not reach this
          // list.
          reportSet_.set(index, builderForValue.build());
          onChanged();
        } else {
          reportSetBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder addReportSet(AccReport value) {
        if (reportSetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReportSetIsMutable();
          // Appends at the end; entries keep insertion order through buildPartial and writeTo.
          reportSet_.add(value);
          onChanged();
        } else {
          reportSetBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder addReportSet(
          int index, AccReport value) {
        if (reportSetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReportSetIsMutable();
          // Inserting shifts later entries right. Valid indexes run from 0 to getReportSetCount(),
          // and the highest one appends.
          reportSet_.add(index, value);
          onChanged();
        } else {
          reportSetBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder addReportSet(
          AccReport.Builder builderForValue) {
        if (reportSetBuilder_ == null) {
          ensureReportSetIsMutable();
          reportSet_.add(builderForValue.build());
          onChanged();
        } else {
          reportSetBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder addReportSet(
          int index, AccReport.Builder builderForValue) {
        if (reportSetBuilder_ == null) {
          ensureReportSetIsMutable();
          reportSet_.add(index, builderForValue.build());
          onChanged();
        } else {
          reportSetBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder addAllReportSet(
          Iterable<? extends AccReport> values) {
        if (reportSetBuilder_ == null) {
          ensureReportSetIsMutable();
          // addAll appends the values in iteration order after any existing entries.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, reportSet_);
          onChanged();
        } else {
          reportSetBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder clearReportSet() {
        if (reportSetBuilder_ == null) {
          // The list is replaced rather than emptied, because the current one may still be shared
          // with a built message.
          reportSet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          reportSetBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public Builder removeReportSet(int index) {
        if (reportSetBuilder_ == null) {
          ensureReportSetIsMutable();
          // Removes by position and shifts later entries left; an index out of range throws.
          reportSet_.remove(index);
          onChanged();
        } else {
          reportSetBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public AccReport.Builder getReportSetBuilder(
          int index) {
        // Requesting a nested builder switches this field to field-builder mode for the rest of
        // this builder's life. Edits made through the returned builder appear in this builder's
        // list.
        return getReportSetFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public AccReportOrBuilder getReportSetOrBuilder(
          int index) {
        if (reportSetBuilder_ == null) {
          return reportSet_.get(index);  } else {
          return reportSetBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public List<? extends AccReportOrBuilder>
           getReportSetOrBuilderList() {
        if (reportSetBuilder_ != null) {
          return reportSetBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(reportSet_);
        }
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public AccReport.Builder addReportSetBuilder() {
        // Appends a new entry in its default state and returns its builder, so the entry can be
        // filled in place.
        return getReportSetFieldBuilder().addBuilder(
            AccReport.getDefaultInstance());
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public AccReport.Builder addReportSetBuilder(
          int index) {
        return getReportSetFieldBuilder().addBuilder(
            index, AccReport.getDefaultInstance());
      }
      /**
       * <code>repeated .AccReport reportSet = 9;</code>
       */
      public List<AccReport.Builder>
           getReportSetBuilderList() {
        return getReportSetFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list and its ownership bit to a new RepeatedFieldBuilderV3.
       * getParentForChildren lets nested edits report back here, and isClean passes this builder's
       * clean state. reportSet_ is then set to null so nothing reads the stale plain list.
       */
      private RepeatedFieldBuilderV3<
          AccReport, AccReport.Builder, AccReportOrBuilder>
          getReportSetFieldBuilder() {
        if (reportSetBuilder_ == null) {
          reportSetBuilder_ = new RepeatedFieldBuilderV3<
              AccReport, AccReport.Builder, AccReportOrBuilder>(
                  reportSet_,
                  ((bitField0_ & 0x00000080) != 0),
                  getParentForChildren(),
                  isClean());
          reportSet_ = null;
        }
        return reportSetBuilder_;
      }

      /**
       * Starts as the shared immutable empty list, like reportSet_, and follows the same ownership
       * rules with bit 0x100.
       */
      private List<PhysicalEnergy> energySet_ =
        Collections.emptyList();
      /**
       * Applies the same copy-on-write rule as ensureReportSetIsMutable for energySet_.
       */
      private void ensureEnergySetIsMutable() {
        if (!((bitField0_ & 0x00000100) != 0)) {
          energySet_ = new ArrayList<PhysicalEnergy>(energySet_);
          bitField0_ |= 0x00000100;
         }
      }

      /**
       * Null until a nested PhysicalEnergy builder is needed. After that, energySet_ is null and
       * all access goes through this field builder.
       */
      private RepeatedFieldBuilderV3<
          PhysicalEnergy, PhysicalEnergy.Builder, PhysicalEnergyOrBuilder> energySetBuilder_;

      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public List<PhysicalEnergy> getEnergySetList() {
        if (energySetBuilder_ == null) {
          // The list is wrapped read-only, so direct edits cannot skip the ownership check.
          return Collections.unmodifiableList(energySet_);
        } else {
          return energySetBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public int getEnergySetCount() {
        if (energySetBuilder_ == null) {
          return energySet_.size();
        } else {
          return energySetBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public PhysicalEnergy getEnergySet(int index) {
        if (energySetBuilder_ == null) {
          return energySet_.get(index);
        } else {
          return energySetBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder setEnergySet(
          int index, PhysicalEnergy value) {
        if (energySetBuilder_ == null) {
          // Null is refused before any copy is made, so a rejected call changes nothing.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEnergySetIsMutable();
          energySet_.set(index, value);
          onChanged();
        } else {
          energySetBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder setEnergySet(
          int index, PhysicalEnergy.Builder builderForValue) {
        if (energySetBuilder_ == null) {
          ensureEnergySetIsMutable();
          // The passed builder is built immediately, so its later edits are not seen here.
          energySet_.set(index, builderForValue.build());
          onChanged();
        } else {
          energySetBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder addEnergySet(PhysicalEnergy value) {
        if (energySetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEnergySetIsMutable();
          energySet_.add(value);
          onChanged();
        } else {
          energySetBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder addEnergySet(
          int index, PhysicalEnergy value) {
        if (energySetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEnergySetIsMutable();
          // Inserts at index, shifting later entries right; getEnergySetCount() is the largest
          // valid index.
          energySet_.add(index, value);
          onChanged();
        } else {
          energySetBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder addEnergySet(
          PhysicalEnergy.Builder builderForValue) {
        if (energySetBuilder_ == null) {
          ensureEnergySetIsMutable();
          energySet_.add(builderForValue.build());
          onChanged();
        } else {
          energySetBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder addEnergySet(
          int index, PhysicalEnergy.Builder builderForValue) {
        if (energySetBuilder_ == null) {
          ensureEnergySetIsMutable();
          energySet_.add(index, builderForValue.build());
          onChanged();
        } else {
          energySetBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder addAllEnergySet(
          Iterable<? extends PhysicalEnergy> values) {
        if (energySetBuilder_ == null) {
          ensureEnergySetIsMutable();
          // Values are appended in iteration order.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, energySet_);
          onChanged();
        } else {
          energySetBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder clearEnergySet() {
        if (energySetBuilder_ == null) {
          // The list is replaced rather than emptied, for the same sharing reason as in
          // clearReportSet.
          energySet_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
          onChanged();
        } else {
          energySetBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public Builder removeEnergySet(int index) {
        if (energySetBuilder_ == null) {
          ensureEnergySetIsMutable();
          // Removes the entry at index; later entries move down by one.
          energySet_.remove(index);
          onChanged();
        } else {
          energySetBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public PhysicalEnergy.Builder getEnergySetBuilder(
          int index) {
        // Switches energySet to field-builder mode for good and returns a live builder for the
        // entry at index.
        return getEnergySetFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public PhysicalEnergyOrBuilder getEnergySetOrBuilder(
          int index) {
        if (energySetBuilder_ == null) {
          return energySet_.get(index);  } else {
          return energySetBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public List<? extends PhysicalEnergyOrBuilder>
           getEnergySetOrBuilderList() {
        if (energySetBuilder_ != null) {
          return energySetBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(energySet_);
        }
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public PhysicalEnergy.Builder addEnergySetBuilder() {
        // Appends an entry in its default state and returns its builder for filling in place.
        return getEnergySetFieldBuilder().addBuilder(
            PhysicalEnergy.getDefaultInstance());
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public PhysicalEnergy.Builder addEnergySetBuilder(
          int index) {
        return getEnergySetFieldBuilder().addBuilder(
            index, PhysicalEnergy.getDefaultInstance());
      }
      /**
       * <code>repeated .PhysicalEnergy energySet = 10;</code>
       */
      public List<PhysicalEnergy.Builder>
           getEnergySetBuilderList() {
        return getEnergySetFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          PhysicalEnergy, PhysicalEnergy.Builder, PhysicalEnergyOrBuilder>
          getEnergySetFieldBuilder() {
        if (energySetBuilder_ == null) {
          // Moves the plain list and its ownership bit into a field builder, then sets energySet_
          // to null so it is never read again.
          energySetBuilder_ = new RepeatedFieldBuilderV3<
              PhysicalEnergy, PhysicalEnergy.Builder, PhysicalEnergyOrBuilder>(
                  energySet_,
                  ((bitField0_ & 0x00000100) != 0),
                  getParentForChildren(),
                  isClean());
          energySet_ = null;
        }
        return energySetBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Delegates to the base class's proto3 handling for replacing the unknown fields.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges rather than replaces, adding the given unknown fields to those already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:EcgAccReportData)
    }

    // @@protoc_insertion_point(class_scope:EcgAccReportData)
    private static final EcgAccReportData DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so it holds every default. getDefaultInstance,
      // newBuilder and the identity checks in toBuilder and mergeFrom all use this single object.
      DEFAULT_INSTANCE = new EcgAccReportData();
    }

    public static EcgAccReportData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * A single stateless parser shared by every call. parsePartialFrom runs the parsing
     * constructor, and AbstractParser supplies the byte-array, buffer, stream and delimited entry
     * points that parseFrom uses.
     */
    private static final Parser<EcgAccReportData>
        PARSER = new AbstractParser<EcgAccReportData>() {
      @Override
      public EcgAccReportData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EcgAccReportData(input, extensionRegistry);
      }
    };

    /**
     * Returns the same instance as getParserForType.
     */
    public static Parser<EcgAccReportData> parser() {
      return PARSER;
    }

    @Override
    public Parser<EcgAccReportData> getParserForType() {
      return PARSER;
    }

    @Override
    public EcgAccReportData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by AccReport and its Builder, covering its time, state and subState values.
   */
  public interface AccReportOrBuilder extends
      // @@protoc_insertion_point(interface_extends:AccReport)
      MessageOrBuilder {

    /**
     * <code>uint32 time = 1;</code>
     * @return The time.
     */
    int getTime();

    /**
     * <code>sint32 state = 2;</code>
     * @return The state.
     */
    int getState();

    /**
     * <code>sint32 subState = 3;</code>
     * @return The subState.
     */
    int getSubState();
  }
  /**
   * Protobuf type {@code AccReport}
   */
  public static final class AccReport extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:AccReport)
      AccReportOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use AccReport.newBuilder() to construct.
    private AccReport(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Nothing needs setting here: all three fields are ints, whose Java default of 0 is also their
     * wire default.
     */
    private AccReport() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Follows the same tag loop as EcgAccReportData's parsing constructor, but with no lists, so
     * no ownership bits are needed. It runs once for each reportSet entry, over the bytes inside
     * that entry's length prefix.
     */
    private AccReport(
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

              // Tag 8 is field 1, varint. Like the other uint32 fields, values above 2147483647
              // appear negative in Java.
              time_ = input.readUInt32();
              break;
            }
            case 16: {

              // Tag 16 is field 2 with varint wire type. readSInt32 undoes ZigZag encoding, so
              // varint 1 becomes -1 and varint 2 becomes 1.
              state_ = input.readSInt32();
              break;
            }
            case 24: {

              // Tag 24 is field 3, ZigZag-decoded like state.
              subState_ = input.readSInt32();
              break;
            }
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
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return EcgAccReportDataProto.internal_static_AccReport_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EcgAccReportDataProto.internal_static_AccReport_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccReport.class, Builder.class);
    }

    public static final int TIME_FIELD_NUMBER = 1;
    /**
     * Zero means absent, and writeTo skips it.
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
    /**
     * An sint32 field, so small negative values stay short on the wire: -1 takes one byte instead
     * of the ten a plain int32 would need.
     */
    private int state_;
    /**
     * <code>sint32 state = 2;</code>
     * @return The state.
     */
    @Override
    public int getState() {
      return state_;
    }

    public static final int SUBSTATE_FIELD_NUMBER = 3;
    private int subState_;
    /**
     * <code>sint32 subState = 3;</code>
     * @return The subState.
     */
    @Override
    public int getSubState() {
      return subState_;
    }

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
      // Fields equal to 0 are skipped, so a report with all three at 0 writes only its unknown
      // fields. As a list entry it still costs a tag and a zero length in the parent.
      if (time_ != 0) {
        output.writeUInt32(1, time_);
      }
      if (state_ != 0) {
        output.writeSInt32(2, state_);
      }
      if (subState_ != 0) {
        output.writeSInt32(3, subState_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Memoized like the parent's size: -1 until the first call, then fixed.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (time_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, time_);
      }
      if (state_ != 0) {
        // ZigZag size: state -1 maps to 1, costing one byte plus the tag, 2 in total. State 64
        // maps to 128, which needs two bytes plus the tag, 3 in total.
        size += CodedOutputStream
          .computeSInt32Size(2, state_);
      }
      if (subState_ != 0) {
        size += CodedOutputStream
          .computeSInt32Size(3, subState_);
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
      if (!(obj instanceof AccReport)) {
        return super.equals(obj);
      }
      // Compares the three ints and the unknown fields, so two reports built separately with the
      // same values are equal.
      AccReport other = (AccReport) obj;

      if (getTime()
          != other.getTime()) return false;
      if (getState()
          != other.getState()) return false;
      if (getSubState()
          != other.getSubState()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Uses the same field-number-then-value mixing as EcgAccReportData.hashCode, cached in
      // memoizedHashCode.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TIME_FIELD_NUMBER;
      hash = (53 * hash) + getTime();
      hash = (37 * hash) + STATE_FIELD_NUMBER;
      hash = (53 * hash) + getState();
      hash = (37 * hash) + SUBSTATE_FIELD_NUMBER;
      hash = (53 * hash) + getSubState();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AccReport parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each overload delegates to PARSER. Malformed bytes raise InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static AccReport parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccReport parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccReport parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccReport parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccReport parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccReport parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AccReport parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed report and returns null if the stream is already at its end.
     */
    public static AccReport parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static AccReport parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AccReport parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AccReport parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AccReport prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A fresh Builder for the default instance, otherwise a Builder with this report's non-zero
      // fields merged in.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code AccReport}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:AccReport)
        AccReportOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_AccReport_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_AccReport_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AccReport.class, Builder.class);
      }

      // Construct using com.melnovio.cherohealth.proto.EcgAccReportDataProto.AccReport.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // There are no message-typed fields here, so nothing is pre-created even when
        // alwaysUseFieldBuilders is set.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets the base state, then sets all three ints back to 0.
        super.clear();
        time_ = 0;

        state_ = 0;

        subState_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EcgAccReportDataProto.internal_static_AccReport_descriptor;
      }

      @Override
      public AccReport getDefaultInstanceForType() {
        return AccReport.getDefaultInstance();
      }

      @Override
      public AccReport build() {
        AccReport result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AccReport buildPartial() {
        // Copies the three ints. The built report shares nothing with the builder afterwards.
        AccReport result = new AccReport(this);
        result.time_ = time_;
        result.state_ = state_;
        result.subState_ = subState_;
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
        if (other instanceof AccReport) {
          return mergeFrom((AccReport)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AccReport other) {
        // A non-zero value in other overwrites this builder's value, and a zero leaves it alone.
        // Merging state 0 into a builder holding state 3 keeps 3.
        if (other == AccReport.getDefaultInstance()) return this;
        if (other.getTime() != 0) {
          setTime(other.getTime());
        }
        if (other.getState() != 0) {
          setState(other.getState());
        }
        if (other.getSubState() != 0) {
          setSubState(other.getSubState());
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
        AccReport parsedMessage = null;
        try {
          // Parses fully before merging. On failure, the partial report is still merged in the
          // finally block before the exception propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AccReport) e.getUnfinishedMessage();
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
        
        // Any int is stored as is; values above 2147483647 on the wire correspond to negative Java
        // ints.
        time_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 time = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        
        time_ = 0;
        onChanged();
        return this;
      }

      private int state_ ;
      /**
       * <code>sint32 state = 2;</code>
       * @return The state.
       */
      @Override
      public int getState() {
        return state_;
      }
      /**
       * <code>sint32 state = 2;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        
        // Any int is valid; ZigZag encoding on write keeps negatives compact.
        state_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>sint32 state = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        
        state_ = 0;
        onChanged();
        return this;
      }

      private int subState_ ;
      /**
       * <code>sint32 subState = 3;</code>
       * @return The subState.
       */
      @Override
      public int getSubState() {
        return subState_;
      }
      /**
       * <code>sint32 subState = 3;</code>
       * @param value The subState to set.
       * @return This builder for chaining.
       */
      public Builder setSubState(int value) {
        
        // Same as setState; a negative subState costs only as many bytes as its absolute size
        // needs.
        subState_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>sint32 subState = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubState() {
        
        subState_ = 0;
        onChanged();
        return this;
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


      // @@protoc_insertion_point(builder_scope:AccReport)
    }

    // @@protoc_insertion_point(class_scope:AccReport)
    private static final AccReport DEFAULT_INSTANCE;
    static {
      // Holds all-zero fields and serves as the shared empty AccReport.
      DEFAULT_INSTANCE = new AccReport();
    }

    public static AccReport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AccReport>
        PARSER = new AbstractParser<AccReport>() {
      @Override
      public AccReport parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AccReport(input, extensionRegistry);
      }
    };

    /**
     * EcgAccReportData's parsing constructor uses this to read each reportSet entry.
     */
    public static Parser<AccReport> parser() {
      return PARSER;
    }

    @Override
    public Parser<AccReport> getParserForType() {
      return PARSER;
    }

    @Override
    public AccReport getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by PhysicalEnergy and its Builder: a time and a signed state, with the same
   * numbers and types as AccReport's first two fields.
   */
  public interface PhysicalEnergyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PhysicalEnergy)
      MessageOrBuilder {

    /**
     * <code>uint32 time = 1;</code>
     * @return The time.
     */
    int getTime();

    /**
     * <code>sint32 state = 2;</code>
     * @return The state.
     */
    int getState();
  }
  /**
   * Protobuf type {@code PhysicalEnergy}
   */
  public static final class PhysicalEnergy extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PhysicalEnergy)
      PhysicalEnergyOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use PhysicalEnergy.newBuilder() to construct.
    private PhysicalEnergy(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Nothing needs setting; both fields default to 0.
     */
    private PhysicalEnergy() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses time (tag 8) and ZigZag state (tag 16) up to the end of the entry's bytes. Any other
     * tag is kept as unknown, so an AccReport's field 3 read by this parser lands in unknownFields
     * rather than being lost.
     */
    private PhysicalEnergy(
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

              // uint32 in a Java int: values above 2147483647 read back as negative.
              time_ = input.readUInt32();
              break;
            }
            case 16: {

              // ZigZag-decoded: varint 3 gives -2 and varint 4 gives 2.
              state_ = input.readSInt32();
              break;
            }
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
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return EcgAccReportDataProto.internal_static_PhysicalEnergy_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EcgAccReportDataProto.internal_static_PhysicalEnergy_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PhysicalEnergy.class, Builder.class);
    }

    public static final int TIME_FIELD_NUMBER = 1;
    /**
     * Zero means absent and is skipped on write.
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
    /**
     * Signed, ZigZag-encoded on the wire.
     */
    private int state_;
    /**
     * <code>sint32 state = 2;</code>
     * @return The state.
     */
    @Override
    public int getState() {
      return state_;
    }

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
      // Writes time and then state, skipping zeros, and finally the unknown fields.
      if (time_ != 0) {
        output.writeUInt32(1, time_);
      }
      if (state_ != 0) {
        output.writeSInt32(2, state_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is computed once and cached in memoizedSize.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (time_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, time_);
      }
      // State -1 costs 2 bytes including its tag; state 0 costs nothing.
      if (state_ != 0) {
        size += CodedOutputStream
          .computeSInt32Size(2, state_);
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
      if (!(obj instanceof PhysicalEnergy)) {
        return super.equals(obj);
      }
      PhysicalEnergy other = (PhysicalEnergy) obj;

      // Two entries with the same time, state and unknown fields are equal.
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
      int hash = 41;
      // Mixes in the descriptor, then each field number and value, then the unknown fields; the
      // result is cached.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TIME_FIELD_NUMBER;
      hash = (53 * hash) + getTime();
      hash = (37 * hash) + STATE_FIELD_NUMBER;
      hash = (53 * hash) + getState();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PhysicalEnergy parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Delegates to PARSER; malformed bytes raise InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static PhysicalEnergy parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PhysicalEnergy parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PhysicalEnergy parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PhysicalEnergy parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PhysicalEnergy parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PhysicalEnergy parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PhysicalEnergy parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PhysicalEnergy parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed entry and returns null at end of stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PhysicalEnergy parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PhysicalEnergy parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PhysicalEnergy parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PhysicalEnergy prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a plain new Builder; any other instance is merged into one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PhysicalEnergy}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PhysicalEnergy)
        PhysicalEnergyOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_PhysicalEnergy_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_PhysicalEnergy_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PhysicalEnergy.class, Builder.class);
      }

      // Construct using com.melnovio.cherohealth.proto.EcgAccReportDataProto.PhysicalEnergy.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * There are no nested message fields, so nothing is pre-created here.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets the base state and both ints to 0.
        super.clear();
        time_ = 0;

        state_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EcgAccReportDataProto.internal_static_PhysicalEnergy_descriptor;
      }

      @Override
      public PhysicalEnergy getDefaultInstanceForType() {
        return PhysicalEnergy.getDefaultInstance();
      }

      @Override
      public PhysicalEnergy build() {
        PhysicalEnergy result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PhysicalEnergy buildPartial() {
        // Copies both ints into a new message; the builder stays usable.
        PhysicalEnergy result = new PhysicalEnergy(this);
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
        if (other instanceof PhysicalEnergy) {
          return mergeFrom((PhysicalEnergy)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PhysicalEnergy other) {
        // Only non-zero values in other overwrite this builder's values, so a zero can never clear
        // one.
        if (other == PhysicalEnergy.getDefaultInstance()) return this;
        if (other.getTime() != 0) {
          setTime(other.getTime());
        }
        if (other.getState() != 0) {
          setState(other.getState());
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
        PhysicalEnergy parsedMessage = null;
        try {
          // On failure, whatever was parsed is still merged before the exception propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PhysicalEnergy) e.getUnfinishedMessage();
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
        
        // Any int is stored; values above 2147483647 on the wire show up as negative.
        time_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 time = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        
        time_ = 0;
        onChanged();
        return this;
      }

      private int state_ ;
      /**
       * <code>sint32 state = 2;</code>
       * @return The state.
       */
      @Override
      public int getState() {
        return state_;
      }
      /**
       * <code>sint32 state = 2;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        
        // Any int is valid; negative values stay short thanks to ZigZag encoding.
        state_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>sint32 state = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        
        state_ = 0;
        onChanged();
        return this;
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


      // @@protoc_insertion_point(builder_scope:PhysicalEnergy)
    }

    // @@protoc_insertion_point(class_scope:PhysicalEnergy)
    private static final PhysicalEnergy DEFAULT_INSTANCE;
    static {
      // Holds zero time and state, and is shared as the empty PhysicalEnergy.
      DEFAULT_INSTANCE = new PhysicalEnergy();
    }

    public static PhysicalEnergy getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<PhysicalEnergy>
        PARSER = new AbstractParser<PhysicalEnergy>() {
      @Override
      public PhysicalEnergy parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PhysicalEnergy(input, extensionRegistry);
      }
    };

    /**
     * EcgAccReportData's parsing constructor uses this to read each energySet entry.
     */
    public static Parser<PhysicalEnergy> parser() {
      return PARSER;
    }

    @Override
    public Parser<PhysicalEnergy> getParserForType() {
      return PARSER;
    }

    @Override
    public PhysicalEnergy getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table for each of the three message types, all assigned once in the
   * static block below. The nested classes read them through getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_EcgAccReportData_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_EcgAccReportData_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_AccReport_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_AccReport_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_PhysicalEnergy_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_PhysicalEnergy_fieldAccessorTable;

  /**
   * The static block sets this value. It runs before the method's first call completes, because
   * calling a static method first initialises the class.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is set inside the assigner callback rather than directly in the static
   * block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema read by internalBuildGeneratedFileFrom. It must agree with the tags and
    // types that the parsing constructors and writeTo methods use, or reflection and byte-level
    // code will disagree.
    String[] descriptorData = {
      "\n\026EcgAccReportData.proto\"\312\001\n\020EcgAccRepo" +
      "rtData\022\020\n\010checksum\030\001 \001(\r\022\016\n\006vendor\030\002 \001(" +
      "\t\022\017\n\007product\030\003 \001(\r\022\013\n\003fid\030\004 \001(\t\022\021\n\tstart" +
      "Time\030\005 \001(\004\022\017\n\007endTime\030\006 \001(\004\022\017\n\007encrypt\030\007" +
      " \001(\r\022\035\n\treportSet\030\t \003(\0132\n.AccReport\022\"\n\tene" +
      "rgySet\030\n \003(\0132\017.PhysicalEnergy\":\n\tAccRepo" +
      "rt\022\014\n\004time\030\001 \001(\r\022\r\n\005state\030\002 \001(\021\022\020\n\010subSt" +
      "ate\030\003 \001(\021\"-\n\016PhysicalEnergy\022\014\n\004time\030\001 \001(\r" +
      "\022\r\n\005state\030\002 \001(\021B7\n\036com.melnovio.cherohealt" +
      "h.protoB\025EcgAccReportDataProtob\006proto3"
    };
    // The callback receives the finished file descriptor and stores it. Returning null means no
    // extension registry is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The empty array means this schema depends on no other schema files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are looked up by position: index 0 feeds EcgAccReportData, 1 feeds AccReport
    // and 2 feeds PhysicalEnergy. Each index must match that type's place in the serialized
    // schema.
    internal_static_EcgAccReportData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names, in field order, are the suffixes the accessor table uses to find methods such as
    // getChecksum and setChecksum by reflection. A repeated field such as ReportSet maps to
    // getReportSetList, addReportSet and similar methods. A name without matching methods fails
    // when ensureFieldAccessorsInitialized first runs.
    internal_static_EcgAccReportData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EcgAccReportData_descriptor,
        new String[] { "Checksum", "Vendor", "Product", "Fid", "StartTime", "EndTime", "Encrypt", "ReportSet", "EnergySet", });
    internal_static_AccReport_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Same binding for AccReport's three fields, in field-number order.
    internal_static_AccReport_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_AccReport_descriptor,
        new String[] { "Time", "State", "SubState", });
    internal_static_PhysicalEnergy_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Same binding for PhysicalEnergy's two fields.
    internal_static_PhysicalEnergy_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_PhysicalEnergy_descriptor,
        new String[] { "Time", "State", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
