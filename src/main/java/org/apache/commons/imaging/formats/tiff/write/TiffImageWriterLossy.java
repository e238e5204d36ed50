/*
 * Writes a TIFF output set as a complete file. It first validates the directories, chains the
 * numbered ones together and makes sure the EXIF, GPS and Interoperability directories each have a
 * pointer field. It then rebuilds the strip offset and byte-count fields and gives every item a
 * 4-byte-aligned file offset after the 8-byte header. Once layout is known, the pointer and
 * strip-offset values are patched in, and the header and items are written in the same order used
 * for layout.
 */
package org.apache.commons.imaging.formats.tiff.write;

import androidx.camera.camera2.internal.y;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.common.BinaryOutputStream;
import org.apache.commons.imaging.formats.tiff.TiffElement;
import org.apache.commons.imaging.formats.tiff.TiffImageData;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;
import org.apache.commons.imaging.formats.tiff.fieldtypes.FieldType;
import org.apache.commons.imaging.formats.tiff.fieldtypes.FieldTypeLong;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoDirectory;

import unnamed.SharedHelpers;

public class TiffImageWriterLossy extends TiffImageWriterBase {

	@Override
	public final void c(OutputStream os, TiffOutputSet outputSet)
			throws IOException, ImageWriteException {
		// setDirectories is the set's own list and gains an EXIF directory below if one is needed.
		// outputDirectories is a snapshot used only for validation.
		final ArrayList<TiffOutputDirectory> setDirectories = outputSet.b;
		final ArrayList<TiffOutputDirectory> outputDirectories = new ArrayList<>(
				setDirectories);
		if (outputDirectories.isEmpty()) {
			throw new ImageWriteException("No directories.", 0);
		}

		final List<Integer> directoryTypes = new ArrayList<>();
		final HashMap<Integer, TiffOutputDirectory> directoryMap = new HashMap<>();

		TiffOutputDirectory exifDirectory = null;
		TiffOutputDirectory gpsDirectory = null;
		TiffOutputDirectory interoperabilityDirectory = null;

		TiffOutputField exifOffsetField = null;
		TiffOutputField gpsOffsetField = null;
		TiffOutputField interoperabilityOffsetField = null;

		for (final TiffOutputDirectory outputDirectory : outputDirectories) {
			// Types 0 and up are numbered directories. Negative types must be -2, -3 or -4, so -1
			// or any other negative value is rejected as unknown.
			final int type = outputDirectory.b;

			directoryMap.put(type, outputDirectory);

			if (type < 0) {
				// non-normal directory.
				switch (type) {
					case -2 -> { // EXIF directory
						if (exifDirectory != null) {
							throw new ImageWriteException("More than one EXIF directory.", 0);
						}
						exifDirectory = outputDirectory;
					}
					case -3 -> { // GPS directory
						if (gpsDirectory != null) {
							throw new ImageWriteException("More than one GPS directory.", 0);
						}
						gpsDirectory = outputDirectory;
					}
					case -4 -> { // Interoperability directory
						if (interoperabilityDirectory != null) {
							throw new ImageWriteException("More than one Interoperability directory.", 0);
						}
						interoperabilityDirectory = outputDirectory;
					}
					default -> throw new ImageWriteException(SharedHelpers.concat(type, "Unknown directory: "), 0);
				}
			} else {
				if (directoryTypes.contains(type)) {
					throw new ImageWriteException(y.c(type, "More than one directory with index: ", "."), 0);
				}
				directoryTypes.add(type);
			}

			// Tag numbers must be unique within each directory. Each of the three pointer tags may
			// appear only once across the whole set.
			final Set<Integer> tags = new HashSet<>();
			final List<TiffOutputField> fields = new ArrayList<>(
					outputDirectory.c);
			for (final TiffOutputField field : fields) {
				if (tags.contains(field.a)) {
					throw new ImageWriteException("Tag ("
							+ field.b.a()
							+ ") appears twice in directory.", 0);
				}
				tags.add(field.a);
				if (field.a == ExifTagConstants.a.b) {
					if (exifOffsetField != null) {
						throw new ImageWriteException("More than one Exif directory offset field.", 0);
					}
					exifOffsetField = field;
					continue;
				}
				if (field.a == ExifTagConstants.d.b) {
					if (interoperabilityOffsetField != null) {
						throw new ImageWriteException("More than one Interoperability directory offset field.", 0);
					}
					interoperabilityOffsetField = field;
					continue;
				}
				if (field.a == ExifTagConstants.b.b) {
					if (gpsOffsetField != null) {
						throw new ImageWriteException("More than one GPS directory offset field.", 0);
					}
					gpsOffsetField = field;
				}
			}
		}

		// At least one numbered directory is required, because type 0 serves as the root.
		if (directoryTypes.isEmpty()) {
			throw new ImageWriteException("Missing root directory.", 0);
		}

		// After sorting, the numbered types must be exactly 0, 1, 2 and so on: types {0, 2} fail
		// at i=1. Each directory's field e is assigned the next directory in index order.
		directoryTypes.sort(null);
		TiffOutputDirectory previousDirectory = null;
		for (int i = 0; i < directoryTypes.size(); i++) {
			final Integer type = directoryTypes.get(i);
			if (type != i) {
				throw new ImageWriteException(y.c(i, "Missing directory: ", "."), 0);
			}
			final TiffOutputDirectory outputDirectory = directoryMap.get(type);
			if (previousDirectory != null) {
				previousDirectory.e = outputDirectory;
			}
			previousDirectory = outputDirectory;
		}
		// Type 0 is known to exist here, because the loop above checked that the first sorted type
		// equals 0.
		final TiffOutputDirectory rootDirectory = directoryMap.get(0);

		final ByteOrder byteOrder = this.a;
		final TiffOutputSummary summary = new TiffOutputSummary(byteOrder, directoryMap);
		// A pointer field with no matching directory is an error. A directory with no pointer
		// field instead gets one created below.
		if (interoperabilityDirectory == null && interoperabilityOffsetField != null) {
			throw new ImageWriteException("Output set has Interoperability Directory Offset field, but no Interoperability Directory", 0);
		}

		final ArrayList<TiffOutputSummary.OffsetItem> offsetItems = summary.b;
		// The Interoperability pointer lives in the EXIF directory, so an EXIF directory is
		// created and appended to the output set when none exists.
		if (interoperabilityDirectory != null) {
			// check if output set has an Exif Directory.
			if (exifDirectory == null) {
				// add Exif directory to output set.
				exifDirectory = new TiffOutputDirectory(
						-2,
						outputSet.a);

				// check if output set already contains a directory of
				// that type.
				TiffOutputDirectory directory = null;
				for (final TiffOutputDirectory existingDirectory : setDirectories) {
					if (existingDirectory.b == exifDirectory.b) {
						directory = existingDirectory;
						break;
					}
				}
				if (directory != null) {
					throw new ImageWriteException("Output set already contains a directory of that type.", 0);
				}

				setDirectories.add(exifDirectory);
			}

			// Missing pointer fields are created holding 0 as a placeholder. The real offset
			// replaces it once layout has run; the EXIF and GPS branches below do the same.
			if (interoperabilityOffsetField == null) {
				final TagInfoDirectory tagInfo = ExifTagConstants.d;
				final byte[] bytes = FieldTypeLong.b(0, byteOrder);
				interoperabilityOffsetField = new TiffOutputField(
						tagInfo, 1, bytes);
				exifDirectory.g(interoperabilityOffsetField);
			}

			// Each OffsetItem pairs a directory with the field that will later receive that
			// directory's file offset.
			offsetItems.add(new TiffOutputSummary.OffsetItem(interoperabilityDirectory, interoperabilityOffsetField));
		}

		// handle null directory references.
		if (exifDirectory == null && exifOffsetField != null) {
			throw new ImageWriteException("Output set has Exif Directory Offset field, but no Exif Directory", 0);
		}
		if (exifDirectory != null) {
			if (exifOffsetField == null) {
				final TagInfoDirectory tagInfo = ExifTagConstants.a;
				final byte[] bytes = FieldTypeLong.b(0, byteOrder);
				exifOffsetField = new TiffOutputField(tagInfo, 1, bytes);
				// The EXIF and GPS pointers go into the root directory, while the Interoperability
				// pointer went into the EXIF directory.
				rootDirectory.g(exifOffsetField);
			}
			offsetItems.add(new TiffOutputSummary.OffsetItem(exifDirectory, exifOffsetField));
		}

		// handle null directory references.
		if (gpsDirectory == null && gpsOffsetField != null) {
			throw new ImageWriteException("Output set has GPS Directory Offset field, but no GPS Directory", 0);
		}
		if (gpsDirectory != null) {
			if (gpsOffsetField == null) {
				final TagInfoDirectory tagInfo = ExifTagConstants.b;
				final byte[] bytes = FieldTypeLong.b(0, byteOrder);
				gpsOffsetField = new TiffOutputField(tagInfo, 1, bytes);
				rootDirectory.g(gpsOffsetField);
			}
			offsetItems.add(new TiffOutputSummary.OffsetItem(gpsDirectory, gpsOffsetField));
		}

		final ArrayList<TiffOutputItem> outputItems = new ArrayList<>();

		// Layout walks setDirectories, which includes any EXIF directory added above. Each
		// directory is followed by its out-of-line field values and then its strip data.
		for (final TiffOutputDirectory outputDirectory : setDirectories) {
			// drop fields that are rebuilt below
			outputDirectory.i(TiffTagConstants.y);
			outputDirectory.i(TiffTagConstants.z);
			outputDirectory.i(TiffTagConstants.g);
			outputDirectory.i(TiffTagConstants.j);
			outputDirectory.i(TiffTagConstants.u);
			outputDirectory.i(TiffTagConstants.v);

			ImageDataOffsets imageDataOffsets = null;

			// Byte counts are copied from each data element's field b. The offsets start as zeros.
			final TiffImageData.Strips strips = outputDirectory.f;
			if (strips != null) {
				final TagInfo offsetsTagInfo = TiffTagConstants.g;

				final TiffElement.DataElement[] data = strips.a;

				final int[] offsets = new int[data.length];
				final int[] byteCounts = new int[data.length];
				for (int i = 0; i < data.length; i++) {
					final TiffElement.DataElement element = data[i];
					byteCounts[i] = element.b;
				}

				// The zero offsets are encoded now so the field already has its final length for
				// layout. The real values are patched in after offsets are assigned.
				final byte[] bytes = FieldTypeLong.b(offsets, summary.a);
				final TiffOutputField offsetsField = new TiffOutputField(
						offsetsTagInfo.b, offsetsTagInfo,
						FieldType.g, offsets.length, bytes);
				outputDirectory.g(offsetsField);

				final byte[] byteCountBytes = FieldTypeLong.b(byteCounts,
						summary.a);
				final TagInfo byteCountsTagInfo = TiffTagConstants.j;
				final TiffOutputField byteCountsField = new TiffOutputField(
						byteCountsTagInfo.b, byteCountsTagInfo,
						FieldType.g, byteCounts.length, byteCountBytes);
				outputDirectory.g(byteCountsField);

				imageDataOffsets = new ImageDataOffsets(data, offsets, offsetsField);
			}

			final ArrayList<TiffOutputItem> directoryItems = new ArrayList<>();

			directoryItems.add(outputDirectory);

			final b_2 comparator = new b_2();
			final ArrayList<TiffOutputField> outputFields = outputDirectory
					.c;
			// Sorting before values are collected means the out-of-line values are laid out in
			// sorted field order.
			outputFields.sort(comparator);

			for (final TiffOutputField field : outputFields) {
				// Values of 4 bytes or fewer fit inside the directory entry, so only longer values
				// become separate items. Two SHORTs (4 bytes) stay inline, while three (6 bytes)
				// do not.
				if (field.e.length <= 4) {
					continue;
				}

				directoryItems.add(field.f);
			}
			if (imageDataOffsets != null) {
				Collections.addAll(directoryItems,
						imageDataOffsets.c);
				summary.c.add(imageDataOffsets);
			}

			outputItems.addAll(directoryItems);
		}

		// items start right after the 8-byte header
		int offset = 8;
		for (final TiffOutputItem item : outputItems) {
			item.a = offset;
			int itemLength = item.a();
			// Each item is padded to a multiple of 4. An item of length 10 at offset 8 gets
			// (4-2)%4=2 padding, so the next item starts at 20; a length of 12 gets (4-0)%4=0.
			offset += itemLength + (4 - (itemLength % 4)) % 4;
		}

		// With every offset assigned, each pointer field is overwritten with its directory's
		// offset as a 4-byte long in the writer's byte order.
		for (final TiffOutputSummary.OffsetItem item : offsetItems) {
			final byte[] bytes = FieldTypeLong.b(
					(int) item.a.a, byteOrder);
			item.b.a(bytes);
		}

		final ArrayList<ImageDataOffsets> allImageDataOffsets = summary.c;
		// The strip offsets are taken from the positions assigned to their data items and
		// re-encoded into the offsets field created earlier.
		for (final ImageDataOffsets imageDataOffsets : allImageDataOffsets) {
			for (int i = 0; i < imageDataOffsets.c.length; i++) {
				final TiffOutputItem item = imageDataOffsets.c[i];
				imageDataOffsets.a[i] = (int) item.a;
			}

			final byte[] bytes = FieldTypeLong.b(
					imageDataOffsets.a, byteOrder);
			imageDataOffsets.b.a(bytes);
		}

		// WRITE

		final BinaryOutputStream bos = new BinaryOutputStream(os, byteOrder);

		if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
			// "II"
			bos.write(73);
			bos.write(73);
		} else {
			// "MM"
			bos.write(77);
			bos.write(77);
		}

		// TIFF magic number, then offset of the first directory
		bos.a(42);
		bos.c(8);

		// Items are written in the same order and with the same padding as the layout loop, so the
		// assigned offsets match the actual positions in the file. Changing only one of the two
		// loops would corrupt every pointer.
		for (final TiffOutputItem item : outputItems) {
			item.b(bos);

			// 4-byte boundary after each item
			int len = item.a();
			int remainder = len % 4;
			int padding = (4 - remainder) % 4;
			for (int j = 0; j < padding; j++) {
				bos.write(0);
			}
		}
	}
}
