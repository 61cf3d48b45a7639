/*
 * Part of the JNI stand-ins (stubs/native): a minimal PNG writer for RGBA pixels, with stored
 * (uncompressed) deflate blocks, and a reader for 8-bit grey / RGB / grey+alpha / RGBA PNGs that
 * inflates with zlib. Included by mcfx.c.
 */
#ifndef STUB_PNG_H
#define STUB_PNG_H

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <zlib.h>

static uint32_t png_crc_table[256];

static uint32_t png_crc(uint32_t crc, const unsigned char *buf, size_t len) {
    if (!png_crc_table[1]) {
        for (uint32_t n = 0; n < 256; n++) {
            uint32_t c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) ? 0xedb88320u ^ (c >> 1) : c >> 1;
            png_crc_table[n] = c;
        }
    }
    crc = ~crc;
    for (size_t i = 0; i < len; i++) crc = png_crc_table[(crc ^ buf[i]) & 0xff] ^ (crc >> 8);
    return ~crc;
}

static void png_u32(unsigned char *p, uint32_t v) {
    p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static void png_chunk(FILE *f, const char *type, const unsigned char *data, uint32_t len) {
    unsigned char head[8];
    png_u32(head, len);
    memcpy(head + 4, type, 4);
    fwrite(head, 1, 8, f);
    if (len) fwrite(data, 1, len, f);
    uint32_t crc = png_crc(0, head + 4, 4);
    crc = png_crc(crc, data, len);
    unsigned char c[4];
    png_u32(c, crc);
    fwrite(c, 1, 4, f);
}

/* rgba: width * height * 4 bytes, rows top-down. Returns 0 on success. */
static int png_write(const char *path, const unsigned char *rgba, int width, int height) {
    FILE *f = fopen(path, "wb");
    if (!f) return -1;
    static const unsigned char sig[8] = {0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    fwrite(sig, 1, 8, f);
    unsigned char ihdr[13];
    png_u32(ihdr, width);
    png_u32(ihdr + 4, height);
    ihdr[8] = 8; ihdr[9] = 6; ihdr[10] = 0; ihdr[11] = 0; ihdr[12] = 0;
    png_chunk(f, "IHDR", ihdr, 13);
    /* raw scanlines, each led by filter type 0 */
    size_t row = (size_t) width * 4 + 1, raw_len = row * height;
    unsigned char *raw = malloc(raw_len);
    for (int y = 0; y < height; y++) {
        raw[y * row] = 0;
        memcpy(raw + y * row + 1, rgba + (size_t) y * width * 4, (size_t) width * 4);
    }
    /* zlib stream: header, stored blocks of at most 65535 bytes, adler32 */
    size_t blocks = raw_len / 65535 + 1;
    size_t z_len = 2 + raw_len + blocks * 5 + 4;
    unsigned char *z = malloc(z_len), *p = z;
    *p++ = 0x78; *p++ = 0x01;
    size_t left = raw_len, pos = 0;
    do {
        uint16_t n = left > 65535 ? 65535 : (uint16_t) left;
        left -= n;
        *p++ = left == 0 ? 1 : 0;
        *p++ = n & 0xff; *p++ = n >> 8;
        *p++ = ~n & 0xff; *p++ = (~n >> 8) & 0xff;
        memcpy(p, raw + pos, n);
        p += n; pos += n;
    } while (left > 0);
    uint32_t a = 1, b = 0;
    for (size_t i = 0; i < raw_len; i++) { a = (a + raw[i]) % 65521; b = (b + a) % 65521; }
    png_u32(p, (b << 16) | a);
    p += 4;
    png_chunk(f, "IDAT", z, (uint32_t) (p - z));
    png_chunk(f, "IEND", NULL, 0);
    free(raw);
    free(z);
    return fclose(f) == 0 ? 0 : -1;
}

static uint32_t png_get32(const unsigned char *p) {
    return (uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3];
}

static int png_paeth(int a, int b, int c) {
    int p = a + b - c, pa = abs(p - a), pb = abs(p - b), pc = abs(p - c);
    return pa <= pb && pa <= pc ? a : pb <= pc ? b : c;
}

/* Reads an 8-bit, not interlaced PNG into RGBA rows top-down (malloc'd; the caller frees it).
 * Returns NULL for a missing file or another kind of PNG. */
static unsigned char *png_read(const char *path, int *width, int *height) {
    FILE *f = path && *path ? fopen(path, "rb") : NULL;
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *file = size > 8 ? malloc((size_t) size) : NULL, *z = NULL, *raw = NULL, *rgba = NULL;
    size_t z_len = 0;
    int w = 0, h = 0, type = -1, depth = 0, interlace = 0;
    if (file && fread(file, 1, (size_t) size, f) == (size_t) size && !memcmp(file + 1, "PNG", 3)) {
        z = malloc((size_t) size);
        for (long pos = 8; pos + 12 <= size;) {
            uint32_t len = png_get32(file + pos);
            const unsigned char *type_at = file + pos + 4, *data = file + pos + 8;
            if (pos + 12 + (long) len > size) break;
            if (!memcmp(type_at, "IHDR", 4)) {
                w = (int) png_get32(data);
                h = (int) png_get32(data + 4);
                depth = data[8];
                type = data[9];
                interlace = data[12];
            } else if (!memcmp(type_at, "IDAT", 4)) {
                memcpy(z + z_len, data, len);
                z_len += len;
            }
            pos += 12 + (long) len;
        }
    }
    fclose(f);
    int channels = type == 0 ? 1 : type == 2 ? 3 : type == 4 ? 2 : type == 6 ? 4 : 0;
    if (channels && depth == 8 && !interlace && w > 0 && h > 0) {
        size_t row = (size_t) w * channels + 1;
        uLongf raw_len = (uLongf) (row * h);
        raw = malloc(raw_len);
        if (uncompress(raw, &raw_len, z, (uLong) z_len) == Z_OK && raw_len == row * h) {
            rgba = malloc((size_t) w * h * 4);
            for (int y = 0; y < h; y++) {
                unsigned char *line = raw + y * row + 1, *prev = y ? line - row : NULL;
                for (size_t i = 0; i + 1 < row; i++) {
                    int a = i >= (size_t) channels ? line[i - channels] : 0, b = prev ? prev[i] : 0;
                    int c = prev && i >= (size_t) channels ? prev[i - channels] : 0;
                    int filter = line[-1];
                    line[i] += filter == 1 ? a : filter == 2 ? b : filter == 3 ? (a + b) / 2 : filter == 4 ? png_paeth(a, b, c) : 0;
                }
                for (int x = 0; x < w; x++) {
                    const unsigned char *s = line + x * channels;
                    unsigned char *d = rgba + ((size_t) y * w + x) * 4;
                    d[0] = s[0];
                    d[1] = channels >= 3 ? s[1] : s[0];
                    d[2] = channels >= 3 ? s[2] : s[0];
                    d[3] = channels == 4 ? s[3] : channels == 2 ? s[1] : 255;
                }
            }
            *width = w;
            *height = h;
        }
    }
    free(file);
    free(z);
    free(raw);
    return rgba;
}

#endif
