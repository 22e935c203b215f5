/* Stand-in for the game's native library Atlas: shared helpers of its parts. */
#ifndef ATLAS_H
#define ATLAS_H

#include <jni.h>

/* Prints "Atlas: <line>" to stdout and appends it to the file named by ATLAS_LOG, if set. */
void atlas_log(const char *fmt, ...);

/* The text of a Java string, or "null"; the result is freed with atlas_free. */
char *atlas_str(JNIEnv *env, jstring s);
void atlas_free(char *s);

#endif
