/*
 * Models a nested record as three proto3 messages: EcgHrvData carries unsigned integer and string
 * header fields plus two optional submessages, TimeDomainData and FrequencyDomainData, each
 * holding seven floats and one repeated numeric list. Every message instance is immutable. Values
 * are assembled in its nested Builder and frozen by build or buildPartial, while bytes are read
 * through a static PARSER that runs a private tag-reading constructor. Writing skips fields that
 * hold their default value, and getSerializedSize caches the total size plus each list's packed
 * payload length, which writeTo needs before it writes that list. The static block at the end
 * builds the shared file descriptor and the reflection accessor tables that every getDescriptor
 * and internalGetFieldAccessorTable reads.
 */
package com.melnovio.cherohealth.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container with no instances of its own: it holds the three message classes, their read-only
 * interfaces, and the static descriptor and accessor-table fields that all three look up.
 */
public final class EcgHrvDataOuterClass
{
  private EcgHrvDataOuterClass()
  {
  }

  /**
   * Casts to the lite overload so both entry points share one implementation; that overload has an
   * empty body, so calling either leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Immutable top-level record. Scalars count as unset when zero, strings when their bytes are
   * empty (writeTo checks isEmpty), and the two submessages when null. Instances come from the
   * parsing constructor, Builder.buildPartial, or the no-argument constructor behind
   * DEFAULT_INSTANCE.
   */
  public static final class EcgHrvData extends GeneratedMessageV3 implements
    EcgHrvDataOrBuilder
  {
    private static final long                      serialVersionUID       = 0L;

    /**
     * These are the field numbers on the wire; the parser's case labels combine them with the wire
     * type as number * 8 + type, so field 1 read as a varint is tag 8 and field 7 read as a
     * length-delimited message is tag 7 * 8 + 2 = 58.
     */
    public static final int FLAG_FIELD_NUMBER         = 1;
    public static final int CHECKSUM_FIELD_NUMBER     = 2;
    public static final int VENDOR_FIELD_NUMBER       = 3;
    public static final int PRODUCT_FIELD_NUMBER      = 4;
    public static final int FID_FIELD_NUMBER          = 5;
    public static final int ENCRYPT_FIELD_NUMBER      = 6;
    public static final int TIMEDOMAIN_FIELD_NUMBER   = 7;
    public static final int FREQUENCYDOMAIN_FIELD_NUMBER   = 8;

    private int                                    flag_;

    private int                                    checksum_;

    /**
     * Holds either a String or a ByteString of UTF-8 bytes; getVendor and getVendorBytes replace
     * it with whichever form was last requested, and volatile makes that swapped reference visible
     * to other threads reading the same message.
     */
    private volatile Object                        vendor_;

    private int                                    product_;

    /**
     * Same String-or-ByteString scheme as vendor_, converted lazily by getFid and getFidBytes.
     */
    private volatile Object                        fid_;

    private int                                    encrypt_;

    /**
     * Null means the submessage was never set or parsed; hasTimeDomain tests this and
     * getTimeDomain substitutes the default instance instead of returning null.
     */
    private TimeDomainData                   timeDomain_;

    private FrequencyDomainData             frequencyDomain_;

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means checked and true.
     */
    private byte                                   memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial, which assigns every field right after this call; the base
     * constructor takes the builder's unknown fields.
     */
    private EcgHrvData(final GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Sets every field to its default; DEFAULT_INSTANCE is built this way, and the parsing
     * constructor calls it first so fields missing from the input keep these values.
     */
    private EcgHrvData()
    {
      flag_ = 0;
      checksum_ = 0;
      vendor_ = "";
      product_ = 0;
      fid_ = "";
      encrypt_ = 0;
    }

    /**
     * Returns fields with unrecognised tags that were kept during parsing or carried over from a
     * builder, so they can be written back out unchanged.
     */
    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return unknownFields;
    }

    /**
     * Reads one message from input by looping over tags until the end of input, storing known
     * fields and collecting the rest; PARSER calls this, so every public parseFrom ends up here.
     */
    private EcgHrvData(final CodedInputStream input,
                       final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Tags not matched by the cases below are copied here so that writeTo can re-emit them.
      final com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                                                                            .newBuilder();
      try {
        boolean done = false;
        while (!done) {
          final int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 once the input or the current length limit is exhausted, which
            // ends the message.
            case 0:
              done = true;
              break;
            // Unknown tag: parseUnknownFieldProto3 stores or skips the field, and a false return
            // stops the loop just as end of input does.
            default: {
              if (!parseUnknownFieldProto3(input, unknownFields,
                                           extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint. readUInt32 returns a Java int, so a value above
            // 2147483647, such as 4294967295, comes back as -1; the bit pattern is kept and
            // writeUInt32 encodes it back to the same bytes.
            case 8: {

              flag_ = input.readUInt32();
              break;
            }
            // Tag 16 is field 2, checksum_, also a varint stored in a signed int.
            case 16: {

              checksum_ = input.readUInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 * 8 + 2). readStringRequireUtf8 throws
            // InvalidProtocolBufferException on invalid UTF-8, so a parsed vendor_ is a decoded
            // String.
            case 26: {
              final java.lang.String s = input.readStringRequireUtf8();

              vendor_ = s;
              break;
            }
            // Tag 32 is field 4, product_, as a varint.
            case 32: {

              product_ = input.readUInt32();
              break;
            }
            // Tag 42 is field 5, fid_, a length-delimited string checked for UTF-8 like vendor_.
            case 42: {
              final java.lang.String s = input.readStringRequireUtf8();

              fid_ = s;
              break;
            }
            // Tag 48 is field 6, encrypt_, as a varint.
            case 48: {

              encrypt_ = input.readUInt32();
              break;
            }
            // Tag 58 is field 7. If the field occurs again in the input, the earlier value is
            // turned into a builder and the new one is merged into it, so a first occurrence with
            // mean set and a second with sdnn set yield one submessage holding both.
            case 58: {
              TimeDomainData.Builder subBuilder = null;
              if (timeDomain_ != null) {
                subBuilder = timeDomain_.toBuilder();
              }
              // readMessage reads the length prefix and parses exactly that many bytes with
              // TimeDomainData's own parser.
              timeDomain_ = input.readMessage(TimeDomainData.parser(),
                                                   extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timeDomain_);
                timeDomain_ = subBuilder.buildPartial();
              }
              break;
            }
            // Tag 66 is field 8, handled the same way as field 7, including the merge of repeated
            // occurrences.
            case 66: {
              FrequencyDomainData.Builder subBuilder = null;
              if (frequencyDomain_ != null) {
                subBuilder = frequencyDomain_.toBuilder();
              }
              frequencyDomain_ = input.readMessage(FrequencyDomainData.parser(),
                                              extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(frequencyDomain_);
                frequencyDomain_ = subBuilder.buildPartial();
              }
              break;
            }
          }
        }
      } catch (final InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so a caller can recover them with getUnfinishedMessage,
        // as Builder.mergeFrom does.
        throw e.setUnfinishedMessage(this);
      } catch (final java.io.IOException e) {
        // Any other I/O failure is wrapped into the protocol exception type the parser declares,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the unfinished message handed to an exception
        // gets the unknown fields collected so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Returns the descriptor that the outer class's static block takes from index 0 of the file's
     * message types.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
      return EcgHrvDataOuterClass.internal_static_EcgHrvData_descriptor;
    }

    /**
     * Binds the shared reflection table to this class and its Builder;
     * ensureFieldAccessorsInitialized resolves the accessor methods once, on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
      return EcgHrvDataOuterClass.internal_static_EcgHrvData_fieldAccessorTable
               .ensureFieldAccessorsInitialized(EcgHrvData.class,
                                                EcgHrvData.Builder.class);
    }

    @Override
    public int getFlag()
    {
      return flag_;
    }

    @Override
    public int getChecksum()
    {
      return checksum_;
    }

    /**
     * Returns the String form, decoding a ByteString on first call and caching the result in
     * vendor_ so later calls skip the decode.
     */
    @Override
    public java.lang.String getVendor()
    {
      final java.lang.Object ref = vendor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final java.lang.String s = bs.toStringUtf8();
        vendor_ = s;
        return s;
      }
    }

    /**
     * Inverse of getVendor: encodes a String to UTF-8 once and caches the ByteString, which
     * writeTo and getSerializedSize rely on through their isEmpty checks.
     */
    @Override
    public com.google.protobuf.ByteString getVendorBytes()
    {
      final java.lang.Object ref = vendor_;
      if (ref instanceof java.lang.String) {
        final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
                                                   .copyFromUtf8((java.lang.String) ref);
        vendor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    @Override
    public int getProduct()
    {
      return product_;
    }

    /**
     * Same lazy decode-and-cache as getVendor, applied to fid_.
     */
    @Override
    public java.lang.String getFid()
    {
      final java.lang.Object ref = fid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final java.lang.String s = bs.toStringUtf8();
        fid_ = s;
        return s;
      }
    }

    /**
     * Same lazy encode-and-cache as getVendorBytes, applied to fid_.
     */
    @Override
    public com.google.protobuf.ByteString getFidBytes()
    {
      final java.lang.Object ref = fid_;
      if (ref instanceof java.lang.String) {
        final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
                                                   .copyFromUtf8((java.lang.String) ref);
        fid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    @Override
    public int getEncrypt()
    {
      return encrypt_;
    }

    /**
     * Presence is tracked only for the submessages; the scalar fields cannot tell an explicit zero
     * from unset.
     */
    @Override
    public boolean hasTimeDomain()
    {
      return timeDomain_ != null;
    }

    /**
     * Never returns null: an absent submessage reads as the shared default instance, so callers
     * must check hasTimeDomain to tell the two apart.
     */
    @Override
    public TimeDomainData getTimeDomain()
    {
      return timeDomain_ == null ? TimeDomainData.getDefaultInstance()
                                      : timeDomain_;
    }

    /**
     * An immutable message is its own read view, so this returns the same object as getTimeDomain.
     */
    @Override
    public TimeDomainDataOrBuilder getTimeDomainOrBuilder()
    {
      return getTimeDomain();
    }

    /**
     * Same null-based presence test as hasTimeDomain.
     */
    @Override
    public boolean hasFrequencyDomain()
    {
      return frequencyDomain_ != null;
    }

    /**
     * Falls back to the FrequencyDomainData default instance when the field is absent.
     */
    @Override
    public FrequencyDomainData getFrequencyDomain()
    {
      return frequencyDomain_ == null ? FrequencyDomainData.getDefaultInstance()
                                    : frequencyDomain_;
    }

    @Override
    public FrequencyDomainDataOrBuilder getFrequencyDomainOrBuilder()
    {
      return getFrequencyDomain();
    }

    /**
     * No field checks run here, so the first call stores 1 in the cache and every call returns
     * true.
     */
    @Override
    public final boolean isInitialized()
    {
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order, each only when it differs from its default, then
     * appends unknown fields; the bytes written match what getSerializedSize counts.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException
    {
      if (flag_ != 0) {
        output.writeUInt32(1, flag_);
      }
      if (checksum_ != 0) {
        output.writeUInt32(2, checksum_);
      }
      // getVendorBytes converts a String vendor_ into a cached ByteString first, so writeString
      // below is handed the encoded form.
      if (!getVendorBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, vendor_);
      }
      if (product_ != 0) {
        output.writeUInt32(4, product_);
      }
      if (!getFidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, fid_);
      }
      if (encrypt_ != 0) {
        output.writeUInt32(6, encrypt_);
      }
      // A present submessage is written even if all of its own fields are default; for example, an
      // empty time-domain block costs two bytes, tag 58 and length 0.
      if (timeDomain_ != null) {
        output.writeMessage(7, getTimeDomain());
      }
      if (frequencyDomain_ != null) {
        output.writeMessage(8, getFrequencyDomain());
      }
      // Unknown fields go last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize, where -1 means not yet
     * computed; the message is immutable, so the cached value stays valid.
     */
    @Override
    public int getSerializedSize()
    {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Each check mirrors writeTo. For example, flag_ = 1 adds 2 bytes (one tag byte, one value
      // byte), and a vendor of "abc" adds 5 (tag, length 3, three bytes).
      if (flag_ != 0) {
        size += CodedOutputStream.computeUInt32Size(1, flag_);
      }
      if (checksum_ != 0) {
        size += CodedOutputStream.computeUInt32Size(2, checksum_);
      }
      if (!getVendorBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, vendor_);
      }
      if (product_ != 0) {
        size += CodedOutputStream.computeUInt32Size(4, product_);
      }
      if (!getFidBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, fid_);
      }
      if (encrypt_ != 0) {
        size += CodedOutputStream.computeUInt32Size(6, encrypt_);
      }
      if (timeDomain_ != null) {
        // computeMessageSize includes the tag and length prefix as well as the submessage's own
        // cached size.
        size += CodedOutputStream.computeMessageSize(7, getTimeDomain());
      }
      if (frequencyDomain_ != null) {
        size += CodedOutputStream.computeMessageSize(8, getFrequencyDomain());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field by field through the getters, so whether vendor_ and fid_ are held as String
     * or ByteString does not affect the result.
     */
    @Override
    public boolean equals(final Object obj)
    {
      if (obj == this) {
        return true;
      }
      // Objects of another class are passed to the library's generic comparison.
      if (!(obj instanceof EcgHrvData)) {
        return super.equals(obj);
      }
      final EcgHrvData other = (EcgHrvData) obj;

      boolean result = true;
      result = result && (getFlag() == other.getFlag());
      result = result && (getChecksum() == other.getChecksum());
      result = result && getVendor().equals(other.getVendor());
      result = result && (getProduct() == other.getProduct());
      result = result && getFid().equals(other.getFid());
      result = result && (getEncrypt() == other.getEncrypt());
      // Submessage presence must match first; their contents are compared only when present.
      result = result && (hasTimeDomain() == other.hasTimeDomain());
      if (hasTimeDomain()) {
        result = result && getTimeDomain().equals(other.getTimeDomain());
      }
      result = result && (hasFrequencyDomain() == other.hasFrequencyDomain());
      if (hasFrequencyDomain()) {
        result = result && getFrequencyDomain().equals(other.getFrequencyDomain());
      }
      // Unknown fields count too, so two messages parsed from inputs with different unrecognised
      // fields are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Caches the hash in memoizedHashCode, with 0 meaning not computed; a hash that actually
     * equals 0 is therefore recomputed on every call.
     */
    @Override
    public int hashCode()
    {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and mixes in the descriptor. Then, for each field, it multiplies by 37 and
      // adds the field number, and multiplies by 53 and adds the value's hash, so equal values in
      // different fields still hash differently.
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getFlag();
      hash = 37 * hash + 2;
      hash = 53 * hash + getChecksum();
      hash = 37 * hash + 3;
      hash = 53 * hash + getVendor().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getProduct();
      hash = 37 * hash + 5;
      hash = 53 * hash + getFid().hashCode();
      hash = 37 * hash + 6;
      hash = 53 * hash + getEncrypt();

      // Submessages contribute only when present, matching how equals treats them.
      if (hasTimeDomain()) {
        hash = 37 * hash + 7;
        hash = 53 * hash + getTimeDomain().hashCode();
      }
      if (hasFrequencyDomain()) {
        hash = 37 * hash + 8;
        hash = 53 * hash + getFrequencyDomain().hashCode();
      }

      // Unknown fields are mixed in last, consistent with equals.
      hash = 29 * hash + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads for buffers, byte strings and arrays delegate straight to PARSER;
     * malformed bytes raise InvalidProtocolBufferException.
     */
    public static EcgHrvData parseFrom(final java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static EcgHrvData parseFrom(final java.nio.ByteBuffer data,
                                             final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcgHrvData parseFrom(final com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static EcgHrvData parseFrom(final com.google.protobuf.ByteString data,
                                             final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcgHrvData parseFrom(final byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static EcgHrvData parseFrom(final byte[] data,
                                             final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants read until the stream ends and surface the underlying IOException rather
     * than a wrapped one.
     */
    public static EcgHrvData parseFrom(final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EcgHrvData parseFrom(final java.io.InputStream input,
                                             final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static EcgHrvData parseDelimitedFrom(final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EcgHrvData parseDelimitedFrom(final java.io.InputStream input,
                                                      final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
                                                              extensionRegistry);
    }

    /**
     * Reads from an already positioned CodedInputStream, stopping at its end or current limit.
     */
    public static EcgHrvData parseFrom(final CodedInputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EcgHrvData parseFrom(final CodedInputStream input,
                                             final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    /**
     * Fresh empty builder for reflective callers; same as newBuilder.
     */
    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * The default instance's toBuilder skips merging, so this returns a plain new Builder.
     */
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so only the prototype's non-default fields are
     * copied.
     */
    public static Builder newBuilder(final EcgHrvData prototype)
    {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Copies this message into a new builder by merging; the default instance needs no merge since
     * a new Builder already holds those values.
     */
    @Override
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder()
                                     : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent builder so that its changes are reported upward through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
                                        final BuilderParent parent)
    {
      final Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of EcgHrvData. Setters return this for chaining, each change calls
     * onChanged, and buildPartial copies the current values into a new immutable message.
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      EcgHrvDataOrBuilder
    {

      private int                                    flag_;

      private int                                    checksum_;

      /**
       * String or ByteString, as in the message; setVendor stores a String and setVendorBytes a
       * ByteString.
       */
      private java.lang.Object                       vendor_ = "";

      private int                                    product_;

      private java.lang.Object                       fid_ = "";

      private int                                    encrypt_;

      /**
       * Holds the submessage until getTimeDomainFieldBuilder is called; after that
       * timeDomainBuilder_ owns the value, and this field stays null until clear or
       * clearTimeDomain.
       */
      private TimeDomainData                   timeDomain_ = null;

      /**
       * Created lazily for callers that edit the submessage in place through getTimeDomainBuilder.
       */
      private SingleFieldBuilderV3<TimeDomainData, TimeDomainData.Builder, TimeDomainDataOrBuilder> timeDomainBuilder_;

      /**
       * Same ownership split between plain value and field builder as timeDomain_ and
       * timeDomainBuilder_.
       */
      private FrequencyDomainData             frequencyDomain_ = null;

      private SingleFieldBuilderV3<FrequencyDomainData, FrequencyDomainData.Builder, FrequencyDomainDataOrBuilder>  frequencyDomainBuilder_;

      /**
       * Static descriptor access for the builder class; same value as EcgHrvData.getDescriptor.
       */
      public static final Descriptors.Descriptor getDescriptor()
      {
        return EcgHrvDataOuterClass.internal_static_EcgHrvData_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable()
      {
        return EcgHrvDataOuterClass.internal_static_EcgHrvData_fieldAccessorTable
                 .ensureFieldAccessorsInitialized(EcgHrvData.class,
                                                  EcgHrvData.Builder.class);
      }

      /**
       * Both constructors are private; builders come from newBuilder, toBuilder or
       * newBuilderForType.
       */
      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(
                      final BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets the base state, every scalar and string, and both submessages. An existing field
       * builder is dropped rather than cleared, so nested builders handed out earlier no longer
       * affect this one.
       */
      @Override
      public Builder clear()
      {
        super.clear();
        flag_ = 0;

        checksum_ = 0;

        vendor_ = "";

        product_ = 0;

        fid_ = "";

        encrypt_ = 0;

        if (timeDomainBuilder_ == null) {
          timeDomain_ = null;
        } else {
          timeDomain_ = null;
          timeDomainBuilder_ = null;
        }
        if (frequencyDomainBuilder_ == null) {
          frequencyDomain_ = null;
        } else {
          frequencyDomain_ = null;
          frequencyDomainBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return EcgHrvDataOuterClass.internal_static_EcgHrvData_descriptor;
      }

      @Override
      public EcgHrvData getDefaultInstanceForType()
      {
        return EcgHrvData.getDefaultInstance();
      }

      /**
       * Runs buildPartial, then the isInitialized check; the message's check has nothing to
       * reject, so this never throws the uninitialized exception.
       */
      @Override
      public EcgHrvData build()
      {
        final EcgHrvData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new message. Strings are copied in whichever form they are
       * stored, and a submessage comes from its field builder when one exists, otherwise from the
       * plain field.
       */
      @Override
      public EcgHrvData buildPartial()
      {
        final EcgHrvData result = new EcgHrvData(this);
        result.flag_ = flag_;
        result.checksum_ = checksum_;
        result.vendor_ = vendor_;
        result.product_ = product_;
        result.fid_ = fid_;
        result.encrypt_ = encrypt_;
        if (timeDomainBuilder_ == null) {
          result.timeDomain_ = timeDomain_;
        } else {
          result.timeDomain_ = timeDomainBuilder_.build();
        }
        if (frequencyDomainBuilder_ == null) {
          result.frequencyDomain_ = frequencyDomain_;
        } else {
          result.frequencyDomain_ = frequencyDomainBuilder_.build();
        }

        // onBuilt lets the library note that a message was produced from this builder.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone()
      {
        return super.clone();
      }

      /**
       * The reflective setters and clearers here defer to the base builder, which finds the
       * matching typed methods through the field accessor table.
       */
      @Override
      public Builder setField(
                              final Descriptors.FieldDescriptor field,
                              final Object value)
      {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(
                                final Descriptors.FieldDescriptor field)
      {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(
                                final Descriptors.OneofDescriptor oneof)
      {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final int index, final Object value)
      {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final Object value)
      {
        return super.addRepeatedField(field, value);
      }

      /**
       * Typed messages take the direct path below; anything else goes through the library's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(final Message other)
      {
        if (other instanceof EcgHrvData) {
          return mergeFrom((EcgHrvData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the fields that are non-default in other. For example, with this builder
       * at flag 5 and checksum 9, merging a message with flag 0 and checksum 3 leaves flag 5 and
       * sets checksum 3. Submessages are merged recursively rather than replaced.
       */
      public Builder mergeFrom(
                               final EcgHrvData other)
      {
        // Merging the default instance changes nothing, so it returns early without calling
        // onChanged.
        if (other == EcgHrvData.getDefaultInstance()) {
          return this;
        }
        if (other.getFlag() != 0) {
          setFlag(other.getFlag());
        }
        if (other.getChecksum() != 0) {
          setChecksum(other.getChecksum());
        }
        // The raw String or ByteString is shared without conversion.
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
        if (other.getEncrypt() != 0) {
          setEncrypt(other.getEncrypt());
        }
        if (other.hasTimeDomain()) {
          mergeTimeDomain(other.getTimeDomain());
        }
        if (other.hasFrequencyDomain()) {
          mergeFrequencyDomain(other.getFrequencyDomain());
        }
        // Unknown fields from other are added to those already held.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Nothing is checked, so the builder reports itself ready to build at any time.
       */
      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Parses one message from input and merges it in; on a parse error the fields read so far
       * are still merged before the error is rethrown.
       */
      @Override
      public Builder mergeFrom(
                               final CodedInputStream input,
                               final ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        EcgHrvData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          // unwrapIOException rethrows a wrapped I/O failure as the original IOException.
          parsedMessage = (EcgHrvData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // Runs in both outcomes, so whatever was parsed is not lost.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public int getFlag()
      {
        return flag_;
      }

      /**
       * Any int is accepted; zero has the same effect as clearing, since writeTo skips zero.
       */
      public Builder setFlag(final int value)
      {

        flag_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to zero, the value the message treats as unset.
       */
      public Builder clearFlag()
      {

        flag_ = 0;
        onChanged();
        return this;
      }

      @Override
      public int getChecksum()
      {
        return checksum_;
      }

      /**
       * Like setFlag, any int value is stored.
       */
      public Builder setChecksum(final int value)
      {

        checksum_ = value;
        onChanged();
        return this;
      }

      public Builder clearChecksum()
      {

        checksum_ = 0;
        onChanged();
        return this;
      }

      /**
       * Lazily decodes a ByteString set by setVendorBytes or copied by mergeFrom, caching the
       * String.
       */
      @Override
      public java.lang.String getVendor()
      {
        final java.lang.Object ref = vendor_;
        if (!(ref instanceof java.lang.String)) {
          final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          final java.lang.String s = bs.toStringUtf8();
          vendor_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }

      /**
       * Encodes a String value to UTF-8 once and caches the bytes.
       */
      @Override
      public com.google.protobuf.ByteString getVendorBytes()
      {
        final java.lang.Object ref = vendor_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
                                                     .copyFromUtf8((java.lang.String) ref);
          vendor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Null is rejected with NullPointerException; any other String is stored as is.
       */
      public Builder setVendor(final java.lang.String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        vendor_ = value;
        onChanged();
        return this;
      }

      /**
       * Restores the default instance's value instead of hardcoding one, so the two cannot drift
       * apart.
       */
      public Builder clearVendor()
      {

        vendor_ = getDefaultInstance().getVendor();
        onChanged();
        return this;
      }

      /**
       * Checks that the bytes are valid UTF-8 before storing them, so getVendor can decode them
       * later.
       */
      public Builder setVendorBytes(final com.google.protobuf.ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        vendor_ = value;
        onChanged();
        return this;
      }

      @Override
      public int getProduct()
      {
        return product_;
      }

      /**
       * Stores any int for product_, as with the other varint fields.
       */
      public Builder setProduct(final int value)
      {

        product_ = value;
        onChanged();
        return this;
      }

      public Builder clearProduct()
      {

        product_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same lazy decode as getVendor, for fid_.
       */
      @Override
      public java.lang.String getFid()
      {
        final java.lang.Object ref = fid_;
        if (!(ref instanceof java.lang.String)) {
          final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          final java.lang.String s = bs.toStringUtf8();
          fid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }

      @Override
      public com.google.protobuf.ByteString getFidBytes()
      {
        final java.lang.Object ref = fid_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
                                                     .copyFromUtf8((java.lang.String) ref);
          fid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Null check, then stores the String unchanged.
       */
      public Builder setFid(final java.lang.String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        fid_ = value;
        onChanged();
        return this;
      }

      /**
       * Restores the default instance's fid value.
       */
      public Builder clearFid()
      {

        fid_ = getDefaultInstance().getFid();
        onChanged();
        return this;
      }

      /**
       * Validates UTF-8 before storing, as setVendorBytes does.
       */
      public Builder setFidBytes(final com.google.protobuf.ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        fid_ = value;
        onChanged();
        return this;
      }

      @Override
      public int getEncrypt()
      {
        return encrypt_;
      }

      /**
       * Stores any int for encrypt_.
       */
      public Builder setEncrypt(final int value)
      {

        encrypt_ = value;
        onChanged();
        return this;
      }

      public Builder clearEncrypt()
      {

        encrypt_ = 0;
        onChanged();
        return this;
      }

      /**
       * True once a field builder exists, even if nothing was set through it, so calling
       * getTimeDomainBuilder alone makes the field present in the built message.
       */
      @Override
      public boolean hasTimeDomain()
      {
        return (timeDomainBuilder_ != null) || (timeDomain_ != null);
      }

      /**
       * Reads from the field builder when one exists, otherwise from the plain field, with the
       * default instance standing in for null.
       */
      @Override
      public TimeDomainData getTimeDomain()
      {
        if (timeDomainBuilder_ == null) {
          return timeDomain_ == null ? TimeDomainData
            .getDefaultInstance() : timeDomain_;
        } else {
          return timeDomainBuilder_.getMessage();
        }
      }

      /**
       * Replaces the submessage. Null is refused on the plain path; with a field builder the value
       * is handed to setMessage instead.
       */
      public Builder setTimeDomain(
                                      final TimeDomainData value)
      {
        if (timeDomainBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timeDomain_ = value;
          onChanged();
        } else {
          timeDomainBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * Builds builderForValue now, so later edits to that builder do not reach this one.
       */
      public Builder setTimeDomain(
                                      final TimeDomainData.Builder builderForValue)
      {
        if (timeDomainBuilder_ == null) {
          timeDomain_ = builderForValue.build();
          onChanged();
        } else {
          timeDomainBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Combines value with any current submessage. If none is set, value is taken as is;
       * otherwise a copy of the current one is merged with value, so value's non-zero floats win
       * and its list is appended.
       */
      public Builder mergeTimeDomain(
                                        final TimeDomainData value)
      {
        if (timeDomainBuilder_ == null) {
          if (timeDomain_ != null) {
            timeDomain_ = TimeDomainData.newBuilder(timeDomain_)
                                            .mergeFrom(value).buildPartial();
          } else {
            timeDomain_ = value;
          }
          onChanged();
        } else {
          timeDomainBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Makes the field absent again and drops any field builder.
       */
      public Builder clearTimeDomain()
      {
        if (timeDomainBuilder_ == null) {
          timeDomain_ = null;
          onChanged();
        } else {
          timeDomain_ = null;
          timeDomainBuilder_ = null;
        }

        return this;
      }

      /**
       * Returns a nested builder whose edits appear in this builder's later builds; it forces the
       * field builder into existence, moving the current value into it.
       */
      public TimeDomainData.Builder getTimeDomainBuilder()
      {

        onChanged();
        return getTimeDomainFieldBuilder().getBuilder();
      }

      /**
       * Returns the field builder's live view when present, otherwise the stored message or the
       * default instance.
       */
      @Override
      public TimeDomainDataOrBuilder getTimeDomainOrBuilder()
      {
        if (timeDomainBuilder_ != null) {
          return timeDomainBuilder_.getMessageOrBuilder();
        } else {
          return timeDomain_ == null ? TimeDomainData
            .getDefaultInstance() : timeDomain_;
        }
      }

      /**
       * Creates the field builder on first use, seeded with the current value and this builder as
       * parent; timeDomain_ is then cleared so only the field builder holds the value.
       */
      private SingleFieldBuilderV3<TimeDomainData, TimeDomainData.Builder, TimeDomainDataOrBuilder> getTimeDomainFieldBuilder()
      {
        if (timeDomainBuilder_ == null) {
          timeDomainBuilder_ = new SingleFieldBuilderV3<TimeDomainData, TimeDomainData.Builder, TimeDomainDataOrBuilder>(getTimeDomain(),
                                                                                getParentForChildren(),
                                                                                isClean());
          timeDomain_ = null;
        }
        return timeDomainBuilder_;
      }

      /**
       * Presence for the frequency-domain field follows the same builder-or-value rule as
       * hasTimeDomain.
       */
      @Override
      public boolean hasFrequencyDomain()
      {
        return (frequencyDomainBuilder_ != null) || (frequencyDomain_ != null);
      }

      /**
       * Reads from the field builder if present, else the stored value or the default instance.
       */
      @Override
      public FrequencyDomainData getFrequencyDomain()
      {
        if (frequencyDomainBuilder_ == null) {
          return frequencyDomain_ == null ? FrequencyDomainData.
                                            getDefaultInstance() : frequencyDomain_;
        } else {
          return frequencyDomainBuilder_.getMessage();
        }
      }

      /**
       * Replaces the frequency-domain submessage; null is refused when no field builder exists.
       */
      public Builder setFrequencyDomain(
                                           final FrequencyDomainData value)
      {
        if (frequencyDomainBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          frequencyDomain_ = value;
          onChanged();
        } else {
          frequencyDomainBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * Snapshots builderForValue by building it immediately.
       */
      public Builder setFrequencyDomain(
                                           final FrequencyDomainData.Builder builderForValue)
      {
        if (frequencyDomainBuilder_ == null) {
          frequencyDomain_ = builderForValue.build();
          onChanged();
        } else {
          frequencyDomainBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Merges value into the current frequency-domain submessage, or adopts it when none is set.
       */
      public Builder mergeFrequencyDomain(
                                             final FrequencyDomainData value)
      {
        if (frequencyDomainBuilder_ == null) {
          if (frequencyDomain_ != null) {
            frequencyDomain_ = FrequencyDomainData
                                      .newBuilder(frequencyDomain_)
                                      .mergeFrom(value).buildPartial();
          } else {
            frequencyDomain_ = value;
          }
          onChanged();
        } else {
          frequencyDomainBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Clears the frequency-domain field and any field builder.
       */
      public Builder clearFrequencyDomain()
      {
        if (frequencyDomainBuilder_ == null) {
          frequencyDomain_ = null;
          onChanged();
        } else {
          frequencyDomain_ = null;
          frequencyDomainBuilder_ = null;
        }

        return this;
      }

      /**
       * Forces the field builder and returns its nested builder; afterwards hasFrequencyDomain
       * reports true.
       */
      public FrequencyDomainData.Builder getFrequencyDomainBuilder()
      {

        onChanged();
        return getFrequencyDomainFieldBuilder().getBuilder();
      }

      /**
       * Live view from the field builder when one exists, otherwise the stored or default message.
       */
      @Override
      public FrequencyDomainDataOrBuilder getFrequencyDomainOrBuilder()
      {
        if (frequencyDomainBuilder_ != null) {
          return frequencyDomainBuilder_.getMessageOrBuilder();
        } else {
          return frequencyDomain_ == null ? FrequencyDomainData.
                                          getDefaultInstance() : frequencyDomain_;
        }
      }

      /**
       * Lazily creates the field builder from the current value and nulls frequencyDomain_ so
       * ownership moves to it.
       */
      private SingleFieldBuilderV3<FrequencyDomainData, FrequencyDomainData.Builder, FrequencyDomainDataOrBuilder> getFrequencyDomainFieldBuilder()
      {
        if (frequencyDomainBuilder_ == null) {
          frequencyDomainBuilder_ = new SingleFieldBuilderV3<FrequencyDomainData, FrequencyDomainData.Builder, FrequencyDomainDataOrBuilder>(getFrequencyDomain(),
                                                                                               getParentForChildren(),
                                                                                               isClean());
          frequencyDomain_ = null;
        }
        return frequencyDomainBuilder_;
      }

      /**
       * Uses the proto3 variant of the base setter for unknown fields.
       */
      @Override
      public final Builder setUnknownFields(
                                            final UnknownFieldSet unknownFields)
      {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
                                              final UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared instance with every field at its default; toBuilder and the builder's mergeFrom
     * compare against it by identity.
     */
    public static EcgHrvData getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    private static final EcgHrvData        DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new EcgHrvData();
    }

    /**
     * Parser behind every static parseFrom overload and Builder.mergeFrom; parsePartialFrom builds
     * the message straight from the stream.
     */
    private static final Parser<EcgHrvData>
      PARSER                = new AbstractParser<EcgHrvData>() {

                              @Override
                              public EcgHrvData parsePartialFrom(
                                                                    final CodedInputStream input,
                                                                    final ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException
                              {
                                return new EcgHrvData(input,
                                                               extensionRegistry);
                              }
                            };

    /**
     * Static access to the same parser that getParserForType returns.
     */
    public static Parser<EcgHrvData> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<EcgHrvData> getParserForType()
    {
      return PARSER;
    }

    @Override
    public EcgHrvData getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both EcgHrvData and its Builder, so code can accept either.
   */
  public static interface EcgHrvDataOrBuilder extends
    MessageOrBuilder
  {

    int getFlag();

    int getChecksum();

    java.lang.String getVendor();

    com.google.protobuf.ByteString getVendorBytes();

    int getProduct();

    java.lang.String getFid();

    com.google.protobuf.ByteString getFidBytes();

    int getEncrypt();

    boolean hasTimeDomain();

    TimeDomainData getTimeDomain();

    TimeDomainDataOrBuilder getTimeDomainOrBuilder();
    boolean hasFrequencyDomain();

    FrequencyDomainData getFrequencyDomain();

    FrequencyDomainDataOrBuilder getFrequencyDomainOrBuilder();
  }

  /**
   * Immutable submessage with seven float fields and one repeated unsigned integer list stored in
   * field 8.
   */
  public static final class TimeDomainData extends GeneratedMessageV3 implements
    TimeDomainDataOrBuilder
  {
    private static final long                      serialVersionUID               = 0L;

    /**
     * Float fields use wire type 5 (fixed 4 bytes), so field n reads as tag n * 8 + 5: mean is 13
     * and triangularIndex is 7 * 8 + 5 = 61. Field 8 arrives as tag 64 for one varint or tag 66
     * for a packed run.
     */
    public static final int MEAN_FIELD_NUMBER            = 1;
    public static final int SDNN_FIELD_NUMBER            = 2;
    public static final int SDANN_FIELD_NUMBER           = 3;
    public static final int SDNNI_FIELD_NUMBER           = 4;
    public static final int RMSSSD_FIELD_NUMBER       = 5;
    public static final int PNN50_FIELD_NUMBER       = 6;
    public static final int TRIANGULARINDEX_FIELD_NUMBER       = 7;
    public static final int INTERVALSTATISTICS_FIELD_NUMBER   = 8;

    private int                                    bitField0_;

    private float                                  mean_;

    private float                                  sdnn_;

    private float                                  sdann_;

    private float                                  sdnni_;

    private float                                  rmsssd_;

    private float                                  pnn50_;

    private float                                  triangularIndex_;

    /**
     * Collections.emptyList by default, an unmodifiable wrapper after parsing, or whatever list
     * Builder.buildPartial hands over, which it wraps read-only when the builder owned it.
     */
    private List<Integer>                          intervalStatistics_;
    /**
     * Byte length of the packed values without tag and length prefix; filled in by
     * getSerializedSize and read by writeTo, and -1 until the size is first computed.
     */
    private int                                    intervalStatisticsMemoizedSerializedSize = -1;

    private byte                                   memoizedIsInitialized = -1;

    private TimeDomainData(final GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Defaults for all floats and an empty list; DEFAULT_INSTANCE and the parsing constructor both
     * start here.
     */
    private TimeDomainData()
    {
      mean_ = 0F;
      sdnn_ = 0F;
      sdann_ = 0F;
      sdnni_ = 0F;
      rmsssd_ = 0F;
      pnn50_ = 0F;
      triangularIndex_ = 0F;
      intervalStatistics_   = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return unknownFields;
    }

    /**
     * Reads one TimeDomainData from input, accepting the list in both packed and unpacked form.
     */
    private TimeDomainData(final CodedInputStream input,
                       final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x80 set means intervalStatistics_ has been replaced by a private ArrayList that may
      // be appended to; until then it is the shared empty list, which must not be modified.
      int mutable_bitField0_ = 0;
      final com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                                                                            .newBuilder();
      try {
        boolean done = false;
        while (!done) {
          final int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownFieldProto3(input, unknownFields,
                                           extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 13 is field 1 as a 4-byte float; tags 21, 29, 37, 45, 53 and 61 follow for
            // fields 2 to 7.
            case 13: {

              mean_ = input.readFloat();
              break;
            }
            case 21: {

              sdnn_ = input.readFloat();
              break;
            }
            case 29: {

              sdann_ = input.readFloat();
              break;
            }
            case 37: {

              sdnni_ = input.readFloat();
              break;
            }
            case 45: {

              rmsssd_ = input.readFloat();
              break;
            }
            case 53: {

              pnn50_ = input.readFloat();
              break;
            }
            case 61: {

              triangularIndex_ = input.readFloat();
              break;
            }
            // Tag 64 is one unpacked value of field 8; the first one swaps the empty list for an
            // ArrayList, and later ones just append.
            case 64: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                intervalStatistics_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000080;
              }
              intervalStatistics_.add(input.readUInt32());
              break;
            }
            // packed encoding of field 8
            case 66: {
              // Packed run: a varint byte count, then the values back to back. pushLimit stops
              // reads at that count, so the loop below ends exactly at the run's end.
              final int length = input.readRawVarint32();
              final int limit = input.pushLimit(length);
              // A zero-length run creates no list, leaving the empty list in place.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)
                  && (input.getBytesUntilLimit() > 0)) {
                intervalStatistics_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000080;
              }
              // Example: bytes 66, 4, 0xA0, 0x06, 0xE8, 0x07 give a 4-byte run holding two
              // varints, 800 and 1000, appended after any values already read.
              while (input.getBytesUntilLimit() > 0) {
                intervalStatistics_.add(input.readUInt32());
              }
              // popLimit restores the outer limit so reading continues with the next tag.
              input.popLimit(limit);
              break;
            }
          }
        }
      } catch (final InvalidProtocolBufferException e) {
        // Partial message attached, as in EcgHrvData's parser.
        throw e.setUnfinishedMessage(this);
      } catch (final java.io.IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Freezes the list only if this constructor created it; the shared empty list is already
        // read-only.
        if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
          intervalStatistics_ = Collections.unmodifiableList(intervalStatistics_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Returns the second message type of the file descriptor, stored by the outer static block.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
      return EcgHrvDataOuterClass.internal_static_TimeDomainData_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
      return EcgHrvDataOuterClass.internal_static_TimeDomainData_fieldAccessorTable
               .ensureFieldAccessorsInitialized(TimeDomainData.class,
                                                TimeDomainData.Builder.class);
    }

    /**
     * Float getters return the stored value; 0 is also what an unset field reads as, since writeTo
     * skips zero.
     */
    @Override
    public float getMean()
    {
      return mean_;
    }

    @Override
    public float getSdnn()
    {
      return sdnn_;
    }

    @Override
    public float getSdann()
    {
      return sdann_;
    }

    @Override
    public float getSdnni()
    {
      return sdnni_;
    }

    @Override
    public float getRmsssd()
    {
      return rmsssd_;
    }

    @Override
    public float getPnn50()
    {
      return pnn50_;
    }

    @Override
    public float getTriangularIndex()
    {
      return triangularIndex_;
    }

    /**
     * Returns the stored list itself rather than a new wrapper; see intervalStatistics_ for how it
     * is made read-only.
     */
    @Override
    public java.util.List<Integer> getIntervalStatisticsList()
    {
      return intervalStatistics_;
    }

    @Override
    public int getIntervalStatisticsCount()
    {
      return intervalStatistics_.size();
    }

    /**
     * Unboxes the element at index; an index outside 0 to count - 1 throws from List.get.
     */
    @Override
    public int getIntervalStatistics(final int index)
    {
      return intervalStatistics_.get(index);
    }

    /**
     * Nothing is checked, so the first call caches 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized()
    {
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes non-zero floats, then field 8 as one packed run, then unknown fields.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException
    {
      // Must run first: it fills intervalStatisticsMemoizedSerializedSize, which the length prefix
      // below uses.
      getSerializedSize();
      if (mean_ != 0F) {
        output.writeFloat(1, mean_);
      }
      if (sdnn_ != 0F) {
        output.writeFloat(2, sdnn_);
      }
      if (sdann_ != 0F) {
        output.writeFloat(3, sdann_);
      }
      if (sdnni_ != 0F) {
        output.writeFloat(4, sdnni_);
      }
      if (rmsssd_ != 0F) {
        output.writeFloat(5, rmsssd_);
      }
      if (pnn50_ != 0F) {
        output.writeFloat(6, pnn50_);
      }
      if (triangularIndex_ != 0F) {
        output.writeFloat(7, triangularIndex_);
      }
      // 66 is the literal tag for field 8 with wire type 2; the tag and length are written only
      // for a non-empty list.
      if (getIntervalStatisticsList().size() > 0) {
        output.writeUInt32NoTag(66);
        output
          .writeUInt32NoTag(intervalStatisticsMemoizedSerializedSize);
      }
      // Values follow with no per-item tag; with an empty list nothing is written here.
      for (int i = 0; i < intervalStatistics_.size(); i++) {
        output.writeUInt32NoTag(intervalStatistics_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the sizes and caches the total; it also records the packed payload length for writeTo.
     */
    @Override
    public int getSerializedSize()
    {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Each non-zero float costs 5 bytes, one tag byte plus four value bytes, so all seven set
      // give 35.
      if (mean_ != 0F) {
        size += CodedOutputStream.computeFloatSize(1, mean_);
      }
      if (sdnn_ != 0F) {
        size += CodedOutputStream.computeFloatSize(2, sdnn_);
      }
      if (sdann_ != 0F) {
        size += CodedOutputStream.computeFloatSize(3, sdann_);
      }
      if (sdnni_ != 0F) {
        size += CodedOutputStream.computeFloatSize(4, sdnni_);
      }
      if (rmsssd_ != 0F) {
        size += CodedOutputStream.computeFloatSize(5, rmsssd_);
      }
      if (pnn50_ != 0F) {
        size += CodedOutputStream.computeFloatSize(6, pnn50_);
      }
      if (triangularIndex_ != 0F) {
        size += CodedOutputStream.computeFloatSize(7, triangularIndex_);
      }
      {
        // Adds each value's varint length. For [800, 1000] each takes 2 bytes, so dataSize is 4
        // and the field costs 4 + 1 tag byte + 1 length byte = 6.
        int dataSize = 0;
        for (int i = 0; i < intervalStatistics_.size(); i++) {
          dataSize += CodedOutputStream
                        .computeUInt32SizeNoTag(intervalStatistics_
                                                  .get(i));
        }
        size += dataSize;
        // The single byte is tag 66; computeInt32SizeNoTag gives the size of the length prefix
        // itself.
        if (!getIntervalStatisticsList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even for an empty list, where it is 0 and writeTo writes no prefix.
        intervalStatisticsMemoizedSerializedSize = dataSize;
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Floats are compared through floatToIntBits, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(final Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TimeDomainData)) {
        return super.equals(obj);
      }
      final TimeDomainData other = (TimeDomainData) obj;

      boolean result = true;
      result = result
               && (java.lang.Float.floatToIntBits(getMean()) == java.lang.Float
                                                                  .floatToIntBits(other.getMean()));
      result = result
               && (java.lang.Float.floatToIntBits(getSdnn()) == java.lang.Float
                                                                  .floatToIntBits(other.getSdnn()));
      result = result
               && (java.lang.Float.floatToIntBits(getSdann()) == java.lang.Float
                                                                   .floatToIntBits(other.getSdann()));
      result = result
               && (java.lang.Float.floatToIntBits(getSdnni()) == java.lang.Float
                                                                   .floatToIntBits(other.getSdnni()));
      result = result
               && (java.lang.Float.floatToIntBits(getRmsssd()) == java.lang.Float
                                                                    .floatToIntBits(other.getRmsssd()));
      result = result
               && (java.lang.Float.floatToIntBits(getPnn50()) == java.lang.Float
                                                                    .floatToIntBits(other.getPnn50()));
      result = result
               && (java.lang.Float.floatToIntBits(getTriangularIndex()) == java.lang.Float
                                                                                    .floatToIntBits(other.getTriangularIndex()));
      // Lists must match element by element, in order.
      result = result
               && getIntervalStatisticsList().equals(other.getIntervalStatisticsList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Same hashing scheme as EcgHrvData, with each float's bit pattern as its value.
     */
    @Override
    public int hashCode()
    {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getMean());
      hash = 37 * hash + 2;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getSdnn());
      hash = 37 * hash + 3;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getSdann());
      hash = 37 * hash + 4;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getSdnni());
      hash = 37 * hash + 5;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getRmsssd());
      hash = 37 * hash + 6;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getPnn50());
      hash = 37 * hash + 7;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getTriangularIndex());

      // The list contributes only when non-empty.
      if (getIntervalStatisticsCount() > 0) {
        hash = 37 * hash + 8;
        hash = 53 * hash + getIntervalStatisticsList().hashCode();
      }

      hash = 29 * hash + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Static parseFrom overloads delegate to PARSER, as in EcgHrvData.
     */
    public static TimeDomainData parseFrom(
                                               final java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static TimeDomainData parseFrom(
                                               final java.nio.ByteBuffer data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeDomainData parseFrom(
                                               final com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static TimeDomainData parseFrom(
                                               final com.google.protobuf.ByteString data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeDomainData parseFrom(
                                               final byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static TimeDomainData parseFrom(
                                               final byte[] data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeDomainData parseFrom(final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TimeDomainData parseFrom(
                                               final java.io.InputStream input,
                                               final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    public static TimeDomainData parseDelimitedFrom(
                                                        final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TimeDomainData parseDelimitedFrom(
                                                        final java.io.InputStream input,
                                                        final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
                                                              extensionRegistry);
    }

    public static TimeDomainData parseFrom(final CodedInputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TimeDomainData parseFrom(
                                               final CodedInputStream input,
                                               final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Returns a plain new Builder via the default instance's toBuilder shortcut.
     */
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final TimeDomainData prototype)
    {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Merging is skipped for the default instance because a new Builder already holds its values.
     */
    @Override
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder()
                                     : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
                                        final BuilderParent parent)
    {
      final Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of TimeDomainData. Its list is shared copy-on-write with built messages,
     * guarded by bit 0x80 of bitField0_.
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TimeDomainDataOrBuilder
    {

      /**
       * Bit 0x80 set means intervalStatistics_ is an ArrayList owned by this builder alone; clear
       * means it may be shared with a message or be the empty list, so it is copied before any
       * change.
       */
      private int                                    bitField0_;

      private float                                  mean_;

      private float                                  sdnn_;

      private float                                  sdann_;

      private float                                  sdnni_;

      private float                                  rmsssd_;

      private float                                  pnn50_;

      private float                                  triangularIndex_;

      private List<Integer>                          intervalStatistics_ = Collections.emptyList();

      public static final Descriptors.Descriptor getDescriptor()
      {
        return EcgHrvDataOuterClass.internal_static_TimeDomainData_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable()
      {
        return EcgHrvDataOuterClass.internal_static_TimeDomainData_fieldAccessorTable
                 .ensureFieldAccessorsInitialized(TimeDomainData.class,
                                                  TimeDomainData.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(
                      final BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets the floats and puts back the shared empty list, clearing the ownership bit so the
       * next add copies first.
       */
      @Override
      public Builder clear()
      {
        super.clear();
        mean_ = 0F;

        sdnn_ = 0F;

        sdann_ = 0F;

        sdnni_ = 0F;

        rmsssd_ = 0F;

        pnn50_ = 0F;

        triangularIndex_ = 0F;

        intervalStatistics_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return EcgHrvDataOuterClass.internal_static_TimeDomainData_descriptor;
      }

      @Override
      public TimeDomainData getDefaultInstanceForType()
      {
        return TimeDomainData.getDefaultInstance();
      }

      @Override
      public TimeDomainData build()
      {
        final TimeDomainData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the floats, then hands the list to the result without copying: an owned list is
       * wrapped read-only and the ownership bit cleared, so a later add in this builder copies
       * instead of changing the built message.
       */
      @Override
      public TimeDomainData buildPartial()
      {
        final TimeDomainData result = new TimeDomainData(this);
        result.mean_ = mean_;
        result.sdnn_ = sdnn_;
        result.sdann_ = sdann_;
        result.sdnni_ = sdnni_;
        result.rmsssd_ = rmsssd_;
        result.pnn50_ = pnn50_;
        result.triangularIndex_ = triangularIndex_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          intervalStatistics_ = Collections.unmodifiableList(intervalStatistics_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.intervalStatistics_ = intervalStatistics_;
        // The built message holds no mutable list, so its bit field starts at 0.
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone()
      {
        return super.clone();
      }

      @Override
      public Builder setField(
                              final Descriptors.FieldDescriptor field,
                              final Object value)
      {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(
                                final Descriptors.FieldDescriptor field)
      {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(
                                final Descriptors.OneofDescriptor oneof)
      {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final int index, final Object value)
      {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final Object value)
      {
        return super.addRepeatedField(field, value);
      }

      /**
       * Typed messages take the direct merge below; others use the library's reflective merge.
       */
      @Override
      public Builder mergeFrom(final Message other)
      {
        if (other instanceof TimeDomainData) {
          return mergeFrom((TimeDomainData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-zero floats in other overwrite, and lists are concatenated. For example, this list [1,
       * 2] merged with other's [3] becomes [1, 2, 3], while other's mean of 0 keeps this mean.
       */
      public Builder mergeFrom(
                               final TimeDomainData other)
      {
        if (other == TimeDomainData.getDefaultInstance()) {
          return this;
        }
        if (other.getMean() != 0F) {
          setMean(other.getMean());
        }
        if (other.getSdnn() != 0F) {
          setSdnn(other.getSdnn());
        }
        if (other.getSdann() != 0F) {
          setSdann(other.getSdann());
        }
        if (other.getSdnni() != 0F) {
          setSdnni(other.getSdnni());
        }
        if (other.getRmsssd() != 0F) {
          setRmsssd(other.getRmsssd());
        }
        if (other.getPnn50() != 0F) {
          setPnn50(other.getPnn50());
        }
        if (other.getTriangularIndex() != 0F) {
          setTriangularIndex(other.getTriangularIndex());
        }
        // When this list is empty, other's list is adopted directly with the ownership bit
        // cleared, avoiding a copy until the next change.
        if (!other.intervalStatistics_.isEmpty()) {
          if (intervalStatistics_.isEmpty()) {
            intervalStatistics_ = other.intervalStatistics_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            // Otherwise this builder makes sure it owns a mutable copy before appending.
            ensureIntervalStatisticsIsMutable();
            intervalStatistics_.addAll(other.intervalStatistics_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Same partial-merge-then-rethrow behaviour as EcgHrvData.Builder.mergeFrom.
       */
      @Override
      public Builder mergeFrom(
                               final CodedInputStream input,
                               final ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        TimeDomainData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          // The partial message is merged in the finally block before the I/O error propagates.
          parsedMessage = (TimeDomainData) e
                                     .getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public float getMean()
      {
        return mean_;
      }

      /**
       * Float setters store any value, NaN included, and notify through onChanged; zero acts as
       * unset when written.
       */
      public Builder setMean(final float value)
      {

        mean_ = value;
        onChanged();
        return this;
      }

      /**
       * Clearers reset to 0, which writeTo skips.
       */
      public Builder clearMean()
      {

        mean_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getSdnn()
      {
        return sdnn_;
      }

      public Builder setSdnn(final float value)
      {

        sdnn_ = value;
        onChanged();
        return this;
      }

      public Builder clearSdnn()
      {

        sdnn_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getSdann()
      {
        return sdann_;
      }

      public Builder setSdann(final float value)
      {

        sdann_ = value;
        onChanged();
        return this;
      }

      public Builder clearSdann()
      {

        sdann_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getSdnni()
      {
        return sdnni_;
      }

      public Builder setSdnni(final float value)
      {

        sdnni_ = value;
        onChanged();
        return this;
      }

      public Builder clearSdnni()
      {

        sdnni_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getRmsssd()
      {
        return rmsssd_;
      }

      public Builder setRmsssd(final float value)
      {

        rmsssd_ = value;
        onChanged();
        return this;
      }

      public Builder clearRmsssd()
      {

        rmsssd_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getPnn50()
      {
        return pnn50_;
      }

      public Builder setPnn50(final float value)
      {

        pnn50_ = value;
        onChanged();
        return this;
      }

      public Builder clearPnn50()
      {

        pnn50_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getTriangularIndex()
      {
        return triangularIndex_;
      }

      public Builder setTriangularIndex(final float value)
      {

        triangularIndex_ = value;
        onChanged();
        return this;
      }

      public Builder clearTriangularIndex()
      {

        triangularIndex_ = 0F;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write step: if the list is not yet owned, copies it into a new ArrayList and sets
       * bit 0x80, so lists shared with built messages stay unchanged.
       */
      private void ensureIntervalStatisticsIsMutable()
      {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          intervalStatistics_ = new ArrayList<>(intervalStatistics_);
          bitField0_ |= 0x00000080;
        }
      }

      /**
       * Wraps the list read-only so callers must use the add and set methods, which keep the
       * ownership bit correct.
       */
      @Override
      public java.util.List<Integer> getIntervalStatisticsList()
      {
        return Collections.unmodifiableList(intervalStatistics_);
      }

      @Override
      public int getIntervalStatisticsCount()
      {
        return intervalStatistics_.size();
      }

      @Override
      public int getIntervalStatistics(
                                       final int index)
      {
        return intervalStatistics_.get(index);
      }

      /**
       * Replaces an existing element; index must be within the current size or List.set throws.
       */
      public Builder setIntervalStatistics(
                                           final int index, final int value)
      {
        ensureIntervalStatisticsIsMutable();
        intervalStatistics_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * Appends after making sure the list is owned.
       */
      public Builder addIntervalStatistics(
                                           final int value)
      {
        ensureIntervalStatisticsIsMutable();
        intervalStatistics_.add(value);
        onChanged();
        return this;
      }

      /**
       * Appends every value from values through the library helper after making the list mutable.
       */
      public Builder addAllIntervalStatistics(
                                              final Iterable<? extends Integer> values)
      {
        ensureIntervalStatisticsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values,
                                                               intervalStatistics_);
        onChanged();
        return this;
      }

      /**
       * Swaps in the shared empty list instead of clearing in place, since the current list may
       * belong to a built message.
       */
      public Builder clearIntervalStatistics()
      {
        intervalStatistics_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
                                            final UnknownFieldSet unknownFields)
      {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
                                              final UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Default instance built from the no-argument constructor.
     */
    private static final TimeDomainData    DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new TimeDomainData();
    }

    /**
     * Parser used by TimeDomainData.parseFrom and by EcgHrvData when it reads tag 58.
     */
    private static final Parser<TimeDomainData>
      PARSER                = new AbstractParser<TimeDomainData>() {

                              @Override
                              public TimeDomainData parsePartialFrom(
                                                                    final CodedInputStream input,
                                                                    final ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException
                              {
                                return new TimeDomainData(input,
                                                               extensionRegistry);
                              }
                            };

    public static Parser<TimeDomainData> parser()
    {
      return PARSER;
    }

    public static TimeDomainData getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<TimeDomainData> getParserForType()
    {
      return PARSER;
    }

    @Override
    public TimeDomainData getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by TimeDomainData and its Builder; EcgHrvData's getTimeDomainOrBuilder
   * returns this type.
   */
  public static interface TimeDomainDataOrBuilder extends
    MessageOrBuilder
  {

    float getMean();

    float getSdnn();

    float getSdann();

    float getSdnni();

    float getRmsssd();

    float getPnn50();

    float getTriangularIndex();

    java.util.List<Integer> getIntervalStatisticsList();

    int getIntervalStatisticsCount();

    int getIntervalStatistics(int index);
  }

  /**
   * Immutable submessage with seven float fields and a repeated float list in field 8.
   */
  public static final class FrequencyDomainData extends GeneratedMessageV3 implements
    FrequencyDomainDataOrBuilder
  {
    private static final long                      serialVersionUID               = 0L;

    /**
     * Float fields use tags n * 8 + 5, as in TimeDomainData. Field 8 holds floats, so it arrives
     * as tag 69 (8 * 8 + 5) for one value or 66 for a packed run.
     */
    public static final int TP_FIELD_NUMBER            = 1;
    public static final int VLF_FIELD_NUMBER            = 2;
    public static final int LF_FIELD_NUMBER           = 3;
    public static final int HF_FIELD_NUMBER           = 4;
    public static final int LFNORM_FIELD_NUMBER       = 5;
    public static final int HFNORM_FIELD_NUMBER       = 6;
    public static final int RATIOLHF_FIELD_NUMBER       = 7;
    public static final int POWERDATA_FIELD_NUMBER   = 8;

    private int                                    bitField0_;

    private float                                  tp_;

    private float                                  vlf_;

    private float                                  lf_;

    private float                                  hf_;

    private float                                  lfNorm_;

    private float                                  hfNorm_;

    private float                                  ratioLHF_;

    /**
     * Read-only list of floats, set up the same way as intervalStatistics_ in TimeDomainData.
     */
    private List<Float>                            powerData_;
    /**
     * Packed payload bytes, 4 per value, cached by getSerializedSize for writeTo; -1 until first
     * computed.
     */
    private int                                    powerDataMemoizedSerializedSize = -1;

    private byte                                   memoizedIsInitialized = -1;

    private FrequencyDomainData(final GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private FrequencyDomainData()
    {
      tp_ = 0F;
      vlf_ = 0F;
      lf_ = 0F;
      hf_ = 0F;
      lfNorm_ = 0F;
      hfNorm_ = 0F;
      ratioLHF_ = 0F;
      powerData_   = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return unknownFields;
    }

    /**
     * Reads one FrequencyDomainData from input, accepting field 8 packed or as one value per tag.
     */
    private FrequencyDomainData(final CodedInputStream input,
                       final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x80 marks that powerData_ is a fresh ArrayList created here.
      int mutable_bitField0_ = 0;
      final com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                                                                            .newBuilder();
      try {
        boolean done = false;
        while (!done) {
          final int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownFieldProto3(input, unknownFields,
                                           extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags 13 through 61 are fields 1 to 7 as 4-byte floats.
            case 13: {

              tp_ = input.readFloat();
              break;
            }
            case 21: {

              vlf_ = input.readFloat();
              break;
            }
            case 29: {

              lf_ = input.readFloat();
              break;
            }
            case 37: {

              hf_ = input.readFloat();
              break;
            }
            case 45: {

              lfNorm_ = input.readFloat();
              break;
            }
            case 53: {

              hfNorm_ = input.readFloat();
              break;
            }
            case 61: {

              ratioLHF_ = input.readFloat();
              break;
            }
            // packed encoding of field 8
            case 66: {
              // Length of the packed run in bytes; each float takes 4, so a length of 12 holds
              // three values.
              final int length = input.readRawVarint32();
              final int limit = input.pushLimit(length);
              // No list is created for an empty run.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)
                  && (input.getBytesUntilLimit() > 0)) {
                powerData_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000080;
              }
              // Reads floats until the pushed limit is reached.
              while (input.getBytesUntilLimit() > 0) {
                powerData_.add(input.readFloat());
              }
              // Restores the enclosing limit after the run.
              input.popLimit(limit);
              break;
            }
            // Tag 69 is a single unpacked float for field 8, appended to the same list as packed
            // values.
            case 69: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                powerData_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000080;
              }
              powerData_.add(input.readFloat());
              break;
            }
          }
        }
      } catch (final InvalidProtocolBufferException e) {
        // Partial message attached so the builder's mergeFrom can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (final java.io.IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
      } finally {
        // Freezes the list if one was created here.
        if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
          powerData_ = Collections.unmodifiableList(powerData_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return EcgHrvDataOuterClass.internal_static_FrequencyDomainData_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
      return EcgHrvDataOuterClass.internal_static_FrequencyDomainData_fieldAccessorTable
               .ensureFieldAccessorsInitialized(FrequencyDomainData.class,
                                                FrequencyDomainData.Builder.class);
    }

    @Override
    public float getTp()
    {
      return tp_;
    }

    @Override
    public float getVlf()
    {
      return vlf_;
    }

    @Override
    public float getLf()
    {
      return lf_;
    }

    @Override
    public float getHf()
    {
      return hf_;
    }

    @Override
    public float getLfNorm()
    {
      return lfNorm_;
    }

    @Override
    public float getHfNorm()
    {
      return hfNorm_;
    }

    @Override
    public float getRatioLHF()
    {
      return ratioLHF_;
    }

    /**
     * Returns the stored list itself without rewrapping.
     */
    @Override
    public java.util.List<Float> getPowerDataList()
    {
      return powerData_;
    }

    @Override
    public int getPowerDataCount()
    {
      return powerData_.size();
    }

    @Override
    public float getPowerData(final int index)
    {
      return powerData_.get(index);
    }

    @Override
    public final boolean isInitialized()
    {
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes non-zero floats, then powerData_ as one packed run, then unknown fields.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException
    {
      // Computes and caches powerDataMemoizedSerializedSize before it is used as the length
      // prefix.
      getSerializedSize();
      if (tp_ != 0F) {
        output.writeFloat(1, tp_);
      }
      if (vlf_ != 0F) {
        output.writeFloat(2, vlf_);
      }
      if (lf_ != 0F) {
        output.writeFloat(3, lf_);
      }
      if (hf_ != 0F) {
        output.writeFloat(4, hf_);
      }
      if (lfNorm_ != 0F) {
        output.writeFloat(5, lfNorm_);
      }
      if (hfNorm_ != 0F) {
        output.writeFloat(6, hfNorm_);
      }
      if (ratioLHF_ != 0F) {
        output.writeFloat(7, ratioLHF_);
      }
      // Literal tag 66, then the payload length, only when the list has values.
      if (getPowerDataList().size() > 0) {
        output.writeUInt32NoTag(66);
        output
          .writeUInt32NoTag(powerDataMemoizedSerializedSize);
      }
      // Each value is written as 4 raw bytes with no tag.
      for (int i = 0; i < powerData_.size(); i++) {
        output.writeFloatNoTag(powerData_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the total size and the packed payload length.
     */
    @Override
    public int getSerializedSize()
    {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Each non-zero float adds 5 bytes.
      if (tp_ != 0F) {
        size += CodedOutputStream.computeFloatSize(1, tp_);
      }
      if (vlf_ != 0F) {
        size += CodedOutputStream.computeFloatSize(2, vlf_);
      }
      if (lf_ != 0F) {
        size += CodedOutputStream.computeFloatSize(3, lf_);
      }
      if (hf_ != 0F) {
        size += CodedOutputStream.computeFloatSize(4, hf_);
      }
      if (lfNorm_ != 0F) {
        size += CodedOutputStream.computeFloatSize(5, lfNorm_);
      }
      if (hfNorm_ != 0F) {
        size += CodedOutputStream.computeFloatSize(6, hfNorm_);
      }
      if (ratioLHF_ != 0F) {
        size += CodedOutputStream.computeFloatSize(7, ratioLHF_);
      }
      {
        // Floats are fixed width, so the payload is 4 bytes per value: for 3 values dataSize is 12
        // and the field costs 12 + 1 tag byte + 1 length byte = 14.
        final int dataSize = 4 * getPowerDataList().size();
        size += dataSize;
        if (!getPowerDataList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Cached for writeTo; 0 for an empty list.
        powerDataMemoizedSerializedSize = dataSize;
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Floats are compared by bit pattern; the list comparison uses Float.equals, which also
     * compares bit patterns.
     */
    @Override
    public boolean equals(final Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof FrequencyDomainData)) {
        return super.equals(obj);
      }
      final FrequencyDomainData other = (FrequencyDomainData) obj;

      boolean result = true;
      result = result
               && (java.lang.Float.floatToIntBits(getTp()) == java.lang.Float
                                                                  .floatToIntBits(other.getTp()));
      result = result
               && (java.lang.Float.floatToIntBits(getVlf()) == java.lang.Float
                                                                  .floatToIntBits(other.getVlf()));
      result = result
               && (java.lang.Float.floatToIntBits(getLf()) == java.lang.Float
                                                                   .floatToIntBits(other.getLf()));
      result = result
               && (java.lang.Float.floatToIntBits(getHf()) == java.lang.Float
                                                                   .floatToIntBits(other.getHf()));
      result = result
               && (java.lang.Float.floatToIntBits(getLfNorm()) == java.lang.Float
                                                                    .floatToIntBits(other.getLfNorm()));
      result = result
               && (java.lang.Float.floatToIntBits(getHfNorm()) == java.lang.Float
                                                                    .floatToIntBits(other.getHfNorm()));
      result = result
               && (java.lang.Float.floatToIntBits(getRatioLHF()) == java.lang.Float
                                                                  .floatToIntBits(other.getRatioLHF()));
      result = result
               && getPowerDataList().equals(other.getPowerDataList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Same scheme as the other messages; the list is included only when non-empty.
     */
    @Override
    public int hashCode()
    {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getTp());
      hash = 37 * hash + 2;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getVlf());
      hash = 37 * hash + 3;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getLf());
      hash = 37 * hash + 4;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getHf());
      hash = 37 * hash + 5;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getLfNorm());
      hash = 37 * hash + 6;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getHfNorm());
      hash = 37 * hash + 7;
      hash = 53 * hash
             + java.lang.Float.floatToIntBits(getRatioLHF());

      if (getPowerDataCount() > 0) {
        hash = 37 * hash + 8;
        hash = 53 * hash + getPowerDataList().hashCode();
      }

      hash = 29 * hash + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Static parse entry points delegating to PARSER.
     */
    public static FrequencyDomainData parseFrom(
                                               final java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static FrequencyDomainData parseFrom(
                                               final java.nio.ByteBuffer data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrequencyDomainData parseFrom(
                                               final com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static FrequencyDomainData parseFrom(
                                               final com.google.protobuf.ByteString data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrequencyDomainData parseFrom(
                                               final byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static FrequencyDomainData parseFrom(
                                               final byte[] data,
                                               final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrequencyDomainData parseFrom(final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FrequencyDomainData parseFrom(
                                               final java.io.InputStream input,
                                               final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    public static FrequencyDomainData parseDelimitedFrom(
                                                        final java.io.InputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FrequencyDomainData parseDelimitedFrom(
                                                        final java.io.InputStream input,
                                                        final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
                                                              extensionRegistry);
    }

    public static FrequencyDomainData parseFrom(final CodedInputStream input)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FrequencyDomainData parseFrom(
                                               final CodedInputStream input,
                                               final ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input,
                                                     extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final FrequencyDomainData prototype)
    {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new Builder; any other message is merged into one.
     */
    @Override
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder()
                                     : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
                                        final BuilderParent parent)
    {
      final Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of FrequencyDomainData, with powerData_ shared copy-on-write under bit
     * 0x80.
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      FrequencyDomainDataOrBuilder
    {

      /**
       * Bit 0x80 set means powerData_ is a private ArrayList this builder may modify.
       */
      private int                                    bitField0_;

      private float                                  tp_;

      private float                                  vlf_;

      private float                                  lf_;

      private float                                  hf_;

      private float                                  lfNorm_;

      private float                                  hfNorm_;

      private float                                  ratioLHF_;

      private List<Float>                            powerData_    = 
                                                             Collections.emptyList();

      public static final Descriptors.Descriptor getDescriptor()
      {
        return EcgHrvDataOuterClass.internal_static_FrequencyDomainData_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable()
      {
        return EcgHrvDataOuterClass.internal_static_FrequencyDomainData_fieldAccessorTable
                 .ensureFieldAccessorsInitialized(FrequencyDomainData.class,
                                                  FrequencyDomainData.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(
                      final BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets the floats and swaps in the shared empty list, clearing the ownership bit.
       */
      @Override
      public Builder clear()
      {
        super.clear();
        tp_ = 0F;

        vlf_ = 0F;

        lf_ = 0F;

        hf_ = 0F;

        lfNorm_ = 0F;

        hfNorm_ = 0F;

        ratioLHF_ = 0F;

        powerData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return EcgHrvDataOuterClass.internal_static_FrequencyDomainData_descriptor;
      }

      @Override
      public FrequencyDomainData getDefaultInstanceForType()
      {
        return FrequencyDomainData.getDefaultInstance();
      }

      @Override
      public FrequencyDomainData build()
      {
        final FrequencyDomainData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the floats and shares the list with the result after wrapping it read-only;
       * clearing the bit makes this builder copy before its next change.
       */
      @Override
      public FrequencyDomainData buildPartial()
      {
        final FrequencyDomainData result = new FrequencyDomainData(this);
        result.tp_ = tp_;
        result.vlf_ = vlf_;
        result.lf_ = lf_;
        result.hf_ = hf_;
        result.lfNorm_ = lfNorm_;
        result.hfNorm_ = hfNorm_;
        result.ratioLHF_ = ratioLHF_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          powerData_ = Collections.unmodifiableList(powerData_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.powerData_ = powerData_;
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone()
      {
        return super.clone();
      }

      @Override
      public Builder setField(
                              final Descriptors.FieldDescriptor field,
                              final Object value)
      {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(
                                final Descriptors.FieldDescriptor field)
      {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(
                                final Descriptors.OneofDescriptor oneof)
      {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final int index, final Object value)
      {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
                                      final Descriptors.FieldDescriptor field,
                                      final Object value)
      {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(final Message other)
      {
        if (other instanceof FrequencyDomainData) {
          return mergeFrom((FrequencyDomainData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-zero floats in other overwrite; powerData lists are appended, or adopted without
       * copying when this list is empty.
       */
      public Builder mergeFrom(
                               final FrequencyDomainData other)
      {
        if (other == FrequencyDomainData.getDefaultInstance()) {
          return this;
        }
        if (other.getTp() != 0F) {
          setTp(other.getTp());
        }
        if (other.getVlf() != 0F) {
          setVlf(other.getVlf());
        }
        if (other.getLf() != 0F) {
          setLf(other.getLf());
        }
        if (other.getHf() != 0F) {
          setHf(other.getHf());
        }
        if (other.getLfNorm() != 0F) {
          setLfNorm(other.getLfNorm());
        }
        if (other.getHfNorm() != 0F) {
          setHfNorm(other.getHfNorm());
        }
        if (other.getRatioLHF() != 0F) {
          setRatioLHF(other.getRatioLHF());
        }
        // Example: this list [0.5] merged with other's [1.5, 2.5] gives [0.5, 1.5, 2.5].
        if (!other.powerData_.isEmpty()) {
          if (powerData_.isEmpty()) {
            powerData_ = other.powerData_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensurePowerDataIsMutable();
            powerData_.addAll(other.powerData_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Parses and merges, keeping whatever was read before a failure.
       */
      @Override
      public Builder mergeFrom(
                               final CodedInputStream input,
                               final ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        FrequencyDomainData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          parsedMessage = (FrequencyDomainData) e
                                     .getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public float getTp()
      {
        return tp_;
      }

      /**
       * Setters store any float and notify through onChanged.
       */
      public Builder setTp(final float value)
      {

        tp_ = value;
        onChanged();
        return this;
      }

      public Builder clearTp()
      {

        tp_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getVlf()
      {
        return vlf_;
      }

      public Builder setVlf(final float value)
      {

        vlf_ = value;
        onChanged();
        return this;
      }

      public Builder clearVlf()
      {

        vlf_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getLf()
      {
        return lf_;
      }

      public Builder setLf(final float value)
      {

        lf_ = value;
        onChanged();
        return this;
      }

      public Builder clearLf()
      {

        lf_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getHf()
      {
        return hf_;
      }

      public Builder setHf(final float value)
      {

        hf_ = value;
        onChanged();
        return this;
      }

      public Builder clearHf()
      {

        hf_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getLfNorm()
      {
        return lfNorm_;
      }

      public Builder setLfNorm(final float value)
      {

        lfNorm_ = value;
        onChanged();
        return this;
      }

      public Builder clearLfNorm()
      {

        lfNorm_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getHfNorm()
      {
        return hfNorm_;
      }

      public Builder setHfNorm(final float value)
      {

        hfNorm_ = value;
        onChanged();
        return this;
      }

      public Builder clearHfNorm()
      {

        hfNorm_ = 0F;
        onChanged();
        return this;
      }

      @Override
      public float getRatioLHF()
      {
        return ratioLHF_;
      }

      public Builder setRatioLHF(final float value)
      {

        ratioLHF_ = value;
        onChanged();
        return this;
      }

      public Builder clearRatioLHF()
      {

        ratioLHF_ = 0F;
        onChanged();
        return this;
      }

      /**
       * Copies a shared list into a new ArrayList before the first change and marks it owned.
       */
      private void ensurePowerDataIsMutable()
      {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          powerData_ = new ArrayList<>(powerData_);
          bitField0_ |= 0x00000080;
        }
      }

      /**
       * Read-only view, so edits go through the methods that handle ownership.
       */
      @Override
      public java.util.List<Float> getPowerDataList()
      {
        return Collections.unmodifiableList(powerData_);
      }

      @Override
      public int getPowerDataCount()
      {
        return powerData_.size();
      }

      @Override
      public float getPowerData(
                                       final int index)
      {
        return powerData_.get(index);
      }

      /**
       * Replaces the value at an existing index after securing an owned list.
       */
      public Builder setPowerData(
                                           final int index, final float value)
      {
        ensurePowerDataIsMutable();
        powerData_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * Appends one float after securing an owned list.
       */
      public Builder addPowerData(
                                           final float value)
      {
        ensurePowerDataIsMutable();
        powerData_.add(value);
        onChanged();
        return this;
      }

      /**
       * Appends all given floats after making the list mutable.
       */
      public Builder addAllPowerData(
                                              final Iterable<? extends Float> values)
      {
        ensurePowerDataIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values,
                                                               powerData_);
        onChanged();
        return this;
      }

      /**
       * Replaces the list with the shared empty one rather than clearing a list that may be
       * shared.
       */
      public Builder clearPowerData()
      {
        powerData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
                                            final UnknownFieldSet unknownFields)
      {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
                                              final UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Default instance built from the no-argument constructor.
     */
    private static final FrequencyDomainData    DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new FrequencyDomainData();
    }

    /**
     * Parser used by the static parseFrom methods and by EcgHrvData for tag 66.
     */
    private static final Parser<FrequencyDomainData>
      PARSER                = new AbstractParser<FrequencyDomainData>() {

                              @Override
                              public FrequencyDomainData parsePartialFrom(
                                                                    final CodedInputStream input,
                                                                    final ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException
                              {
                                return new FrequencyDomainData(input,
                                                               extensionRegistry);
                              }
                            };

    public static Parser<FrequencyDomainData> parser()
    {
      return PARSER;
    }

    public static FrequencyDomainData getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<FrequencyDomainData> getParserForType()
    {
      return PARSER;
    }

    @Override
    public FrequencyDomainData getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by FrequencyDomainData and its Builder.
   */
  public static interface FrequencyDomainDataOrBuilder extends
    MessageOrBuilder
  {

    float getTp();

    float getVlf();

    float getLf();

    float getHf();

    float getLfNorm();

    float getHfNorm();

    float getRatioLHF();

    java.util.List<Float> getPowerDataList();

    int getPowerDataCount();

    float getPowerData(int index);

  }

  /**
   * Filled once by the static block below and read by every getDescriptor and
   * internalGetFieldAccessorTable in the nested classes.
   */
  private static final Descriptors.Descriptor internal_static_EcgHrvData_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_EcgHrvData_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_TimeDomainData_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_TimeDomainData_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_FrequencyDomainData_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_FrequencyDomainData_fieldAccessorTable;

  /**
   * File-level descriptor holding all three message types.
   */
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  /**
   * Not final because the assigner callback sets it while the file descriptor is being built.
   */
  private static Descriptors.FileDescriptor descriptor;
  static {
    // serialized FileDescriptorProto of EcgHrvData.proto
    final java.lang.String[] descriptorData = { "\n\020EcgHrvData.proto\"\277\001\n\nEcgHrvData\022\014\n\004flag" +
      "\030\001 \001(\r\022\020\n\010checksum\030\002 \001(\r\022\016\n\006vendor\030\003 \001(" +
      "\t\022\017\n\007product\030\004 \001(\r\022\013\n\003fid\030\005 \001(\t\022\017\n\007encry" +
      "pt\030\006 \001(\r\022#\n\ntimeDomain\030\007 \001(\0132\017.TimeDomai" +
      "nData\022-\n\017frequencyDomain\030\010 \001(\0132\024.Frequen" +
      "cyDomainData\"\236\001\n\016TimeDomainData\022\014\n\004mean\030" +
      "\001 \001(\002\022\014\n\004sdnn\030\002 \001(\002\022\r\n\005sdann\030\003 \001(\002\022\r\n\005sd" +
      "nni\030\004 \001(\002\022\016\n\006rmsssd\030\005 \001(\002\022\r\n\005pnn50\030\006 \001(\002" +
      "\022\027\n\017triangularIndex\030\007 \001(\002\022\032\n\022intervalSta" +
      "tistics\030\010 \003(\r\"\213\001\n\023FrequencyDomainData\022\n\n" +
      "\002tp\030\001 \001(\002\022\013\n\003vlf\030\002 \001(\002\022\n\n\002lf\030\003 \001(\002\022\n\n\002hf\030" +
      "\004 \001(\002\022\016\n\006lfNorm\030\005 \001(\002\022\016\n\006hfNorm\030\006 \001(\002\022\020\n" +
      "\010ratioLHF\030\007 \001(\002\022\021\n\tpowerData\030\010 \003(\002B\040\n\036co" +
      "m.melnovio.cherohealth.protob\006proto3" };
    // Called back by the library with the built file descriptor; it stores it and returns null,
    // since no extension registry is needed.
    final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      @Override
      public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root)
      {
        descriptor = root;
        return null;
      }
    };
    // Builds the file descriptor from the serialized data above with an empty dependency list,
    // invoking the assigner before returning.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                                                  new Descriptors.FileDescriptor[] {}, assigner);
    // Message types are taken by index in declaration order: 0 for EcgHrvData, 1 for
    // TimeDomainData, 2 for FrequencyDomainData.
    internal_static_EcgHrvData_descriptor = getDescriptor()
                                               .getMessageTypes().get(0);
    // The names are camel-case field names in field-number order; the table uses them to find
    // methods such as getFlag and setFlag by reflection, so renaming an accessor requires updating
    // this list.
    internal_static_EcgHrvData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EcgHrvData_descriptor,
                                                                                         new java.lang.String[] { "Flag", "Checksum",
                                                                                                              "Vendor", "Product",
                                                                                                              "Fid", "Encrypt",
                                                                                                              "TimeDomain",
                                                                                                              "FrequencyDomain", });
    // Accessor names for TimeDomainData's eight fields, in field-number order.
    internal_static_TimeDomainData_descriptor = getDescriptor()
                                               .getMessageTypes().get(1);
    internal_static_TimeDomainData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TimeDomainData_descriptor,
                                                                                           new java.lang.String[] { "Mean", "Sdnn",
                                                                                                                "Sdann", "Sdnni",
                                                                                                                "Rmsssd",
                                                                                                                "Pnn50",
                                                                                                                "TriangularIndex",
                                                                                                                "IntervalStatistics", });
    // Accessor names for FrequencyDomainData's eight fields, in field-number order.
    internal_static_FrequencyDomainData_descriptor = getDescriptor()
                                               .getMessageTypes().get(2);
    internal_static_FrequencyDomainData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_FrequencyDomainData_descriptor,
                                                                                           new java.lang.String[] { "Tp", "Vlf",
                                                                                                                "Lf", "Hf",
                                                                                                                "LfNorm",
                                                                                                                "HfNorm",
                                                                                                                "RatioLHF",
                                                                                                                "PowerData", });
  }
}
